/*
 * Takes wallpaper responses for a WallpaperListFragment and writes them into it. Type 0 replaces
 * the list with a first page, and any other type adds a further page to it. Both success paths
 * store the response on the fragment, so its nextPageUrl steers the next loadNextPage. Every path
 * stops the refresh spinner.
 */
package app.collections

import util.getAppPreferences
import network.ResponseCallback
import com.galvovan.wallpapers.data.models.Wallpaper
import com.galvovan.wallpapers.data.response.WallpaperResponse

class WallpaperResponseCallback(
    private val fragment: WallpaperListFragment, private val type: Int
) : ResponseCallback {
    override fun onSuccess(data: Any) {
        when (type) {
            0 -> {
                fragment.response = data as WallpaperResponse
                // Only a response whose from is 1 is cached under requestTag, and onViewCreated
                // shows that cache before loading.
                if (fragment.response?.from == 1) {
                    val ctx = fragment.requireContext()
                    getAppPreferences(ctx).saveResponse(
                        fragment.requestTag,
                        data
                    )
                }
                fragment.adapter.submitList(fragment.response!!.data)
                fragment.binding.swipeRefresh.isRefreshing = false
            }

            else -> {
                fragment.response = data as WallpaperResponse
                val newItems = fragment.response!!.data
                // A new list of old items followed by new ones. For example, 20 shown plus 20
                // fetched gives 40, and the adapter receives a fresh list instance.
                val currentItems = mutableListOf<Wallpaper>().apply {
                    addAll(fragment.adapter.items)
                    addAll(newItems)
                }
                // Of the two success paths only the append clears loading. Type 0 leaves it as it is.
                fragment.loading = false
                fragment.adapter.submitList(currentItems)
                fragment.binding.swipeRefresh.isRefreshing = false
            }
        }
    }

    // A failed request ends the pull and lets the list's end ask again.
    override fun onError(data: Any) {
        fragment.loading = false
        fragment.binding.swipeRefresh.isRefreshing = false
    }
}
