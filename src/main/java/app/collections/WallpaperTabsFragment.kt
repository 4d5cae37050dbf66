/*
 * Hosts three wallpaper tabs in a view pager and opens on the page index stored in app
 * preferences. onCreate reads the desktop flag. onViewCreated passes that flag, the titles and
 * category id -1 to TabsPagerAdapter, which supplies the pages. TabLayoutMediator then labels each
 * tab from tabTitles by its position.
 */
package app.collections

import app.eldania.ThunkDispatcher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import util.getAppPreferences
import databinding.FragmentHomeBinding
import app.wallpaper.ui.TabsPagerAdapter
import com.google.android.material.tabs.TabLayoutMediator

class WallpaperTabsFragment : Fragment() {

    private val binding by lazy { ThunkDispatcher(this, 4)() as FragmentHomeBinding }
    /**
     * The order sets the tab positions 0 to 2. The mediator indexes this array for every page, so
     * the adapter must not report more than three.
     */
    private val tabTitles = arrayOf("Free", "Premium", "Trending")

    private lateinit var adapter: TabsPagerAdapter
    private var desktop = false

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            desktop = it.getBoolean("DESKTOP", false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = TabsPagerAdapter(
            childFragmentManager, lifecycle, tabTitles, -1, desktop
        )

        binding.viewPager.adapter = adapter

        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager
        ) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()

        // pagePosition falls back to 0, the first tab. Passing false jumps straight there without
        // a smooth scroll.
        val savedPosition = getAppPreferences(requireContext()).prefs
            .getInt("pagePosition", DEFAULT_INDEX)
        binding.viewPager.setCurrentItem(savedPosition, false)
    }
}
