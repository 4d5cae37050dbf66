/*
 * Models a wallpaper category whose fields Gson fills from the JSON keys named in the
 * SerializedName annotations, and which Android can pass between components through a Parcel.
 * writeToParcel and the nested Creator must stay in step, writing and reading the same fields in
 * the same order, including the optional nested wallpaper list. The companion parses single
 * categories or lists from JSON, finds a category by id in the cached preference data, and
 * supplies a fixed list of static categories.
 */
package com.galvovan.wallpapers.data.models

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import util.getAppPreferences
import categories.StaticCategory
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

/**
 * Parameters from premiumCode onward have defaults, so callers may build a category from the first
 * seven values alone.
 */
data class Category(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("thumbnail")
    val thumbnail: String,
    @SerializedName("type")
    val type: String ,
    @SerializedName("isCollection")
    val isCollection: Boolean,
    @SerializedName("isPremium")
    val isPremium: Boolean,
    @SerializedName("premium_code")
    val premiumCode: String ="",
    @SerializedName("wallpapers_count")
    val count: Int =0,
    @SerializedName("isPurchased")
    val isPurchased: Boolean =false,
    @SerializedName("wallpapers")
    val wallpapers: List<Wallpaper>? = null,
    @SerializedName("updated_at")
    val updatedAt: Int = 0,
    @SerializedName("created_at")
    val createdAt: Int = 0
) : Parcelable {

    /**
     * Writes fields in constructor order, with booleans stored as 1 or 0; createFromParcel reads
     * them back in exactly this sequence, so adding, removing or reordering a write here needs the
     * same change there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(thumbnail)
        parcel.writeString(type)
        parcel.writeInt(if (isCollection) 1 else 0)
        parcel.writeInt(if (isPremium) 1 else 0)
        parcel.writeString(premiumCode)
        parcel.writeInt(count)
        parcel.writeInt(if (isPurchased) 1 else 0)
        // Presence flag, then size and each wallpaper
        if (wallpapers == null) {
            // Example: a null list writes just 0, a list of two wallpapers writes 1, 2 and then
            // two wallpaper records, and an empty list writes 1, 0, so null and empty stay
            // distinct after the round trip.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(wallpapers.size)
            for (singleWp in wallpapers) {
                singleWp.writeToParcel(parcel, flags)
            }
        }
        // These come after the variable-length wallpaper block, so the reader reaches them only
        // after consuming every nested record.
        parcel.writeInt(updatedAt)
        parcel.writeInt(createdAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Category> {
        /**
         * Arguments are evaluated left to right, which lines each read up with its matching write;
         * the non-null assertions hold because writeToParcel writes only non-null Kotlin strings.
         */
        override fun createFromParcel(parcel: Parcel): Category {
            return Category(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                    // Each call must consume exactly what Wallpaper.writeToParcel produced,
                    // otherwise the timestamp reads that follow start at the wrong position.
                    Wallpaper.CREATOR.createFromParcel(parcel)
                },
                parcel.readInt(),
                parcel.readInt()
            )
        }

        /**
         * Returns an array of the requested size holding only nulls, as the Parcelable contract
         * expects.
         */
        override fun newArray(size: Int): Array<Category?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where the Android framework
         * looks for it when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Category> = Creator()

        /**
         * Parses one JSON object through the SerializedName keys; the TypeToken passes the full
         * type to Gson.
         */
        fun convertJsonToCategory(root: String): Category {
            val listType = object : TypeToken<Category>() {}.type
            return Gson().fromJson(root, listType)
        }

        /**
         * Parses a JSON array into categories through an ArrayList type token.
         */
        fun convertJsonToCategoryList(root: String): List<Category> {
            val listType = object : TypeToken<ArrayList<Category?>?>() {}.type
            return Gson().fromJson(root, listType)
        }

        /**
         * Scans every cached category rather than stopping at the first hit, so if ids repeat, the
         * last match wins.
         */
        fun getCategory(context: Context, id: Int): Category {
            var category: Category? = null
            val categoryList = getAppPreferences(context).cachedCategories().data
            for (i in categoryList) {
                if (i.id == id) {
                    category = i
                }
            }
            // Throws NullPointerException when no cached category has the requested id, so callers
            // must pass an id already present in the cache.
            return category!!
        }

        /**
         * As a getter, this builds a new list on every access from fixed strings in code; it does
         * not depend on the cache or on JSON.
         */
        val staticCategories: List<StaticCategory>
            get() = listOf(
                StaticCategory(
                    "Abstract",
                    "https://images.example/public/wallpaper/background/170281069779224.jpg"
                ),
                StaticCategory(
                    "Amoled",
                    "https://images.example/public/wallpaper/background/170281075889418.jpg"
                ),
                StaticCategory(
                    "Animal",
                    "https://images.example/public/wallpaper/background/170281082162024.jpg"
                ),
                StaticCategory(
                    "Art",
                    "https://images.example/public/wallpaper/background/170281087634487.jpg"
                ),
                StaticCategory(
                    "Anime",
                    "https://images.example/public/wallpaper/background/170281093434863.jpg"
                ),
                StaticCategory(
                    "Car",
                    "https://images.example/public/wallpaper/background/170295215748665.jpg"
                ),
                StaticCategory(
                    "Colorful",
                    "https://images.example/public/wallpaper/background/170281069962072.jpg"
                ),
                StaticCategory(
                    "Cartoon",
                    "https://images.example/public/wallpaper/background/170295222240025.jpg"
                ),
                StaticCategory(
                    "3D",
                    "https://images.example/public/wallpaper/background/170295391492136.jpg"
                ),
                StaticCategory(
                    "Bike",
                    "https://images.example/public/wallpaper/background/170298558970447.jpg"
                ),

                StaticCategory(
                    "Flower",
                    "https://images.example/public/wallpaper/background/170298560473501.jpg"
                ),
                StaticCategory(
                    "Game",
                    "https://images.example/public/wallpaper/background/170298564243589.jpg"
                ),
                StaticCategory(
                    "Minimal",
                    "https://images.example/public/wallpaper/background/173140028270452.jpg"
                ),
                StaticCategory(
                    "Nature",
                    "https://images.example/public/wallpaper/background/170298597027522.jpg"
                ),
                StaticCategory(
                    "Portrait",
                    "https://images.example/public/wallpaper/background/170298599625002.jpg"
                ),

                StaticCategory(
                    "Scenery",
                    "https://images.example/public/wallpaper/background/170298631849704.jpg"
                ),
                StaticCategory(
                    "Space",
                    "https://images.example/public/wallpaper/background/170298634632367.jpg"
                ),
                StaticCategory(
                    "Superhero",
                    "https://images.example/public/wallpaper/background/173140205013025.jpg"
                ),

                )
    }

}
