/*
 * Receives search results for SearchActivity. Mode 0 handles a first page: it hides the loader,
 * stores the response and shows its data. Any other mode handles a further page. It stores the
 * response, appends the new data after the adapter's current items and clears isSearching so
 * another page can be requested.
 */
package app.core

import android.view.View
import com.galvovan.wallpapers.data.models.Wallpaper
import com.galvovan.wallpapers.data.response.WallpaperResponse
import com.galvovan.wallpapers.main.SearchActivity
import network.ResponseCallback

class SearchResponseCallback(private val activity: SearchActivity, private val mode: Int) :
    ResponseCallback {
    override fun onSuccess(response: Any) {
        when (mode) {
            0 -> {
                val binding = activity.binding
                binding.loader.visibility = View.GONE
                activity.wallpaperResponse = response as WallpaperResponse
                SearchActivity.updateResults(activity, response.data)
            }

            else -> {
                activity.wallpaperResponse = response as WallpaperResponse
                val newResults = response.data
                // A new list holds the old items followed by the new ones; items repeated across
                // pages are kept.
                val updatedList = ArrayList<Wallpaper>().apply {
                    addAll(activity.wallpaperAdapter.getItems())
                    addAll(newResults)
                }
                activity.isSearching = false
                SearchActivity.updateResults(activity, updatedList)
            }
        }
    }

    // A failed search hides the loader, and a failed next page lets the list's end ask again.
    override fun onError(response: Any) {
        activity.binding.loader.visibility = View.GONE
        activity.isSearching = false
    }

}
