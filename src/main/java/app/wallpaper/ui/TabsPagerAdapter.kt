/*
 * Feeds a ViewPager2 with one wallpaper list fragment per tab, and every fragment shares this
 * adapter's category id and desktop flag.
 */
package app.wallpaper.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.galvovan.util.WallpaperHelper

/**
 * One wallpaper list per tab title; the upper-cased title is the list's tag (FREE, PREMIUM,
 * TRENDING), which picks its filter and order.
 */
class TabsPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val titles: Array<String>,
    private val categoryId: Int,
    private val desktop: Boolean,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount() = titles.size

    /**
     * Position indexes titles directly, so the pager's count and the array always agree.
     * uppercase() ignores the device locale, so a title Free gives the tag FREE on every device.
     */
    override fun createFragment(position: Int): Fragment =
        WallpaperHelper.newWallpaperFragment(categoryId, titles[position].uppercase(), desktop)
}
