/*
 * Turns one JSON page of wallpapers into their list, the next page's URL (null when absent) and
 * from (0 when absent).
 */
package com.galvovan.wallpapers.data.response

import com.galvovan.wallpapers.data.models.Wallpaper
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

// One page of wallpapers; every field has a default, so Gson keeps it when the JSON leaves it out.
data class WallpaperResponse(
    @SerializedName("data")
    val data: MutableList<Wallpaper> = ArrayList(),
    @SerializedName("next_page_url")
    val nextPageUrl: String? = null,
    @SerializedName("from")
    val from: Int = 0
) {
    companion object {
        /**
         * AppPreferences also reads its cached pages through this method. Changing a
         * SerializedName key therefore loses that field in pages saved before the change.
         */
        @JvmStatic
        fun convertJsonToWallpaperResponse(root: String): WallpaperResponse =
            Gson().fromJson(root, WallpaperResponse::class.java)
    }
}
