/*
 * A runnable whose kind picks the action and the type that activity is cast to; any kind but 3 is
 * cast to SplashActivity.
 */
package app.tasks

import com.galvovan.wallpapers.main.SearchActivity
import com.galvovan.wallpapers.main.SplashActivity

/**
 * Delayed runnable, picked by kind: 3 searches for what the search field holds (SearchActivity's
 * debounce), 4 is the splash timeout that opens login when the slides did not arrive in time.
 */
class SearchRunnable(@JvmField val activity: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // Trimming drops leading and trailing spaces, so "  sky " searches for "sky".
            3 -> (activity as SearchActivity).performSearch(activity.binding.searchInput.text.toString().trim())
            else -> (activity as SplashActivity).goToLogin()
        }
    }
}
