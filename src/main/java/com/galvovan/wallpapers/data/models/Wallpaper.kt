/*
 * Holds one wallpaper as the JSON gives it, with Gson names taken from the keys. It implements
 * Parcelable by hand so that it can travel in an Intent or Bundle.
 */
package com.galvovan.wallpapers.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Kotlin also emits a no-argument constructor, which Gson uses. A
 * missing key then keeps its 0, empty string or false.
 */
data class Wallpaper(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("category_id")
    val categoryId: Int = 0,
    @SerializedName("image")
    val image: String = "",
    @SerializedName("thumbnail")
    val thumbnail: String = "",
    @SerializedName("background")
    val background: String = "",
    @SerializedName("isPremium")
    val isPremium: Boolean = false
) : Parcelable {

    // Written in constructor order; Creator.createFromParcel reads them back in the same order.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(categoryId)
        parcel.writeString(image)
        parcel.writeString(thumbnail)
        parcel.writeString(background)
        // The flag is written as 1 or 0, and any non-zero value is read back as true.
        parcel.writeInt(if (isPremium) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Wallpaper> {
        override fun createFromParcel(parcel: Parcel): Wallpaper {
            // A null string in the parcel throws at !!. writeToParcel only writes these non-null
            // fields, so its own parcels always read back.
            return Wallpaper(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Wallpaper?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Wallpaper> = Creator()

        /**
         * The report sheet's HTML; the caller puts the wallpaper's id in place of wallpaper_id.
         */
        @JvmStatic
        fun getReportersText(): String =
            "<p>Report wallpaper #wallpaper_id as:</p>" +
                "<p><a href=\"mailto:?subject=Report%20wallpaper%20wallpaper_id%3A%20copyright\">Copyright</a></p>" +
                "<p><a href=\"mailto:?subject=Report%20wallpaper%20wallpaper_id%3A%20inappropriate\">Inappropriate content</a></p>"
    }
}
