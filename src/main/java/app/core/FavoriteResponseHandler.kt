/*
 * Receives responses for the favorites list, with the mode choosing between replacing and
 * appending. Mode 0 replaces the list, caches the response as JSON in preferences and toggles the
 * empty view. Other modes append the new page to what the adapter already shows. Both success
 * paths and every error stop the swipe refresh spinner; only appends and errors clear
 * loadingShown.
 */
package app.core

import android.view.View
import util.getAppPreferences
import com.google.gson.Gson
import com.galvovan.wallpapers.data.models.Wallpaper
import com.galvovan.wallpapers.data.response.WallpaperResponse
import com.galvovan.wallpapers.main.FavoriteActivity
import java.util.ArrayList
import network.ResponseCallback

class FavoriteResponseHandler(private val activity: FavoriteActivity, private val mode: Int) : ResponseCallback {
    override fun onSuccess(response: Any) {
        when (mode) {
            0 -> {
                // The cast assumes the request parsed into a WallpaperResponse; the same object is
                // then serialized with Gson under "wallpaperFavResponse".
                activity.wallpaperResponse = response as WallpaperResponse

                // Saving data...
                getAppPreferences(activity)
                    .prefs.edit()
                    .putString(
                        "wallpaperFavResponse",
                        Gson()
                            .toJson(activity.wallpaperResponse)
                    ).apply()

                val list = activity.wallpaperResponse.data
                activity.wallpaperAdapter.submitList(list)

                activity.binding.swipeRefreshLayout.isRefreshing = false

                if (list.isEmpty()) {
                    activity.binding.emptyLayout.visibility = View.VISIBLE

                } else {
                    activity.binding.emptyLayout.visibility = View.GONE
                }

            }
            else -> {
                // wallpaperResponse now holds only this latest page, not the whole list shown.
                activity.wallpaperResponse = response as WallpaperResponse
                val list = activity.wallpaperResponse.data

                // A fresh list is built instead of adding to the adapter's items: 20 shown plus 10
                // new gives a new 30-item list.
                val dataList = ArrayList<Wallpaper>()
                dataList.addAll(activity.wallpaperAdapter.items)
                dataList.addAll(list)

                activity.loadingShown = false
                activity.wallpaperAdapter.submitList(dataList)

                activity.binding.swipeRefreshLayout.isRefreshing = false
            }
        }
    }

    override fun onError(response: Any) {
        // A failed request ends the pull and lets the list's end ask again.
        when (mode) {
            0 -> {
                activity.loadingShown = false
                activity.binding.swipeRefreshLayout.isRefreshing = false
            }
            else -> {
                activity.loadingShown = false
                activity.binding.swipeRefreshLayout.isRefreshing = false
            }
        }
    }
}
