/*
 * Supplies the home pager's three fragments by position. FragmentStateAdapter calls createFragment
 * only for a page that has none yet, and each call returns a new instance.
 */
package app.wallpaper.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.collections.CollectionFragment
import app.collections.DesktopFragment
import app.collections.WallpaperTabsFragment

/** The home screen's three pages, in the order of its bottom tabs: Category, Home, Desktop. */
class MainPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount() = 3

    /**
     * Positions other than 0 and 1 give DesktopFragment, and getItemCount keeps the pager to
     * positions 0 to 2.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> CollectionFragment()
        1 -> WallpaperTabsFragment()
        else -> DesktopFragment()
    }
}
