/*
 * Finishes a home tab switch by recording the tapped tab's binding on the activity, then moving
 * the pager to its page.
 */
package app.dispatch

import com.galvovan.wallpapers.main.HomeActivity
import databinding.ItemNavigationBinding

/** Ends a home tab switch (kind 12): the new tab becomes current and the pager shows its page. */
class TabSwitchRunnable(
    private val activity: HomeActivity,
    private val tab: ItemNavigationBinding,
    private val index: Int,
    private val kind: Int,
) : Runnable {
    override fun run() {
        activity.navigationBinding = tab
        // false jumps straight to the page without the smooth scroll through the pages between.
        activity.binding.viewPager.setCurrentItem(index, false)
    }
}
