/*
 * Asks for the next page of a wallpaper list or of the search results whenever the list is
 * scrolled and stands at its bottom end. onScrolled runs on every scroll step, so each host has a
 * flag, loading or isSearching, that is set just before the request. That flag keeps later calls
 * from sending another request until it is cleared.
 */
package androidx.recyclerview.widget

import app.collections.WallpaperListFragment
import app.core.SearchResponseCallback
import app.galvovan.util.WallpaperHelper
import com.galvovan.wallpapers.main.SearchActivity

/**
 * Paging of the wallpaper lists (R8 put it in this package): once a list cannot scroll further down,
 * its next page, if it has one, is asked for, one at a time. Kind 3 is a wallpaper list, 5 the search results.
 */
class NextPageScrollListener(private val host: Any, private val kind: Int) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // canScrollVertically(1) is false both at the bottom edge and when the list is too short
        // to scroll at all.
        if (recyclerView.canScrollVertically(1)) return
        if (kind == 3) {
            val fragment = host as WallpaperListFragment
            // Only the append (or a failure) clears loading, so it is set only when a next page will answer.
            if (!fragment.loading && fragment.response?.nextPageUrl != null) {
                fragment.loading = true
                fragment.loadNextPage()
            }
        } else {
            val activity = host as SearchActivity
            val next = activity.wallpaperResponse?.nextPageUrl
            // An empty list is a new search awaiting its first page: the last query's next page must not join it.
            if (!activity.isSearching && next != null && activity.wallpaperAdapter.itemCount > 0) {
                activity.isSearching = true
                WallpaperHelper.fetchWallpapersFromUrl("STAG", next, SearchResponseCallback(activity, 1))
            }
        }
    }
}
