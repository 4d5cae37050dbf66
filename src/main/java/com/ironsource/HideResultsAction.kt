/*
 * Implements () -> Unit, so it fits any no-argument callback; the binding is read only when this
 * is invoked.
 */
package com.ironsource

import android.view.View
import com.galvovan.wallpapers.main.SearchActivity

/** End of the search results' slide-out (R8 put it in this package): the container is hidden. */
class HideResultsAction(private val activity: SearchActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.binding.resultsContainer.visibility = View.GONE
    }
}
