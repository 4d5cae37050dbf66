/*
 * Shows one wallpaper category, passed in the starting intent, as a header (title, rounded count,
 * thumbnail, lock state) above a two-tab pager of its premium and free wallpapers. onCreate must
 * keep its order. The binding is inflated and set as content first. The category is read before
 * anything uses it. The pager adapter is attached before the tab mediator and the saved page
 * position are applied. Leaving the screen, by back or by finish, plays a slide-down exit
 * animation.
 */
package com.galvovan.wallpapers.main

import app.eldania.ThunkDispatcher
import app.wallpaper.ui.TabsPagerAdapter
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import app.click.ClickHandler
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.tabs.TabLayoutMediator
import com.galvovan.wallpapers.data.models.Category
import com.galvovan.wallpaperx.R
import app.core.AdAwareActivity
import databinding.ActivityCollectionBinding
import app.dispatch.SystemBarStyler.Companion.applySystemBarStyle
import util.getAppPreferences

class CollectionActivity : AdAwareActivity() {

    /**
     * Array order sets tab order: position 0 is "Premium" and 1 is "Free". The same array goes to
     * TabsPagerAdapter and is read by the tab mediator, so the two stay in step.
     */
    private val tabTitles = arrayOf(
        "Premium",
        "Free"
    )

    /**
     * Built on first access, which is setContentView(binding.root) in onCreate; the
     * ThunkDispatcher result is cast to ActivityCollectionBinding, so it must return that type.
     */
    private val binding by lazy {
        ThunkDispatcher(this, 6)() as ActivityCollectionBinding
    }

    private lateinit var fragmentWallpaperAdapter: TabsPagerAdapter
    lateinit var category: Category

    override fun finish() {
        // Set after super.finish() so this screen leaves with the bottom_down animation and the
        // next one appears with none. onBackPressed routes through here, so back gets the same
        // effect.
        super.finish()
        overridePendingTransition(R.anim.animate_none, R.anim.bottom_down_anim)
    }
    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applySystemBarStyle(this)

        setContentView(binding.root)

        // Pads the root by the status and navigation bar heights and returns the insets
        // unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.updatePadding(
                top = bars.top,
                bottom = bars.bottom
            )
            insets
        }

        // The typed getParcelableExtra overload exists only from API 33; older devices use the
        // deprecated untyped one. Either way the !! throws if the intent carries no Category under
        // "CATEGORY".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            category = intent.getParcelableExtra("CATEGORY", Category::class.java)!!
        } else {
            @Suppress("DEPRECATION")
            category = intent.getParcelableExtra("CATEGORY")!!
        }

        binding.title.text = category.name
        // With an integer count, the division drops the last digit: 137 shows "130+ walls" and 7
        // shows "0+ walls".
        binding.countText.text = "${category.count / 10 * 10}" + "+ walls"
        // Exact, case-sensitive match; any other type value gives false.
        var isDesktop = category.type == "desktop"
        fragmentWallpaperAdapter =
            TabsPagerAdapter(supportFragmentManager, lifecycle, tabTitles, category.id,  isDesktop)

        val viewPager = binding.viewPager
        viewPager.adapter = fragmentWallpaperAdapter

        val tabMediator = TabLayoutMediator(binding.tabLayout, viewPager) { tab, position ->
            tab.text = tabTitles[position]
        }
        tabMediator.attach()
        // A missing key falls back to DEFAULT_INDEX, the first tab; smoothScroll false jumps
        // straight there without animating past other pages.
        val pagePosition = getAppPreferences(this).prefs.getInt("pagePosition", DEFAULT_INDEX)
        viewPager.setCurrentItem(pagePosition, false)

        Glide.with(this).load(category.thumbnail).centerCrop().dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.thumbnail)
        val isPremium = getAppPreferences(this).isPremium()
        val isPurchased = getAppPreferences(this).isCategoryUnlocked(category.id.toString())
        // Either a premium account or an unlock of this category id removes the lock; otherwise
        // the lock and text keep their layout defaults.
        if (isPremium || isPurchased) {
            binding.lock.visibility = View.GONE
            binding.unlockedText.text = "✔ Unlocked"
        }
        binding.unlockButton.setOnClickListener(ClickHandler(this,15))
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
