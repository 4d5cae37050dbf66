/*
 * Models a user profile that Gson maps from JSON through the SerializedName keys and that Android
 * can pass between components as a Parcel. writeToParcel and Creator handle the same six fields in
 * the same order, and the companion parses JSON and makes field-by-field copies. isUpgraded is the
 * only mutable field.
 */
package com.galvovan.wallpapers.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

data class User(
    @SerializedName("id")
    val id: Int,
    @SerializedName("userId")
    val userId: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("photoUrl")
    val photoUrl: String,
    @SerializedName("isUpgraded")
    var isUpgraded: Boolean =false ): Parcelable {

    /**
     * Gives a guest profile with id 0, userId "0", an empty photo URL and isUpgraded false.
     */
    constructor() : this(0,"0", "Guest User","user_guest@gmail.com","", false)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(userId)
        parcel.writeString(name)
        parcel.writeString(email)
        parcel.writeString(photoUrl)
        // Stored as 1 or 0 and read back with != 0; it must stay the last write to match the
        // reader.
        parcel.writeInt(if(isUpgraded) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            return User(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<User> = Creator()

        fun convertJsonToUser(root: String): User {
            val listType = object : TypeToken<User>() {}.type
            return Gson().fromJson(root, listType)
        }
        fun convertJsonToUserList(root: String): List<User> {
            val listType = object : TypeToken<ArrayList<User?>?>() {}.type
            return Gson().fromJson(root, listType)
        }
        /**
         * Returns a new User with the same field values, so setting isUpgraded on the result
         * leaves the argument unchanged.
         */
        fun getUser(user: User):User{
            return User(user.id,user.userId,user.name,user.email,user.photoUrl,user.isUpgraded)
        }
    }
}
