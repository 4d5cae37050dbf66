/*
 * Hosts the main screen: a hand-built bottom navigation of three tabs, a pager of main sections,
 * and header buttons for explore, profile, search and premium. Tabs are built from three parallel
 * arrays read by the same index. Tab 1 ("Home") starts selected both in the bar and in the pager.
 * The pager ignores swipes, so only code changes the page. onStart runs a one-time action from the
 * launching intent, onResume refreshes the profile picture, and back must be pressed twice within
 * two seconds to leave.
 */
package com.galvovan.wallpapers.main

import app.eldania.ThunkDispatcher
import app.wallpaper.ui.MainPagerAdapter
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import app.click.ClickHandler
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.galvovan.wallpaperx.R
import app.core.AdAwareActivity
import app.core.HomeClickListener
import databinding.ActivityHomeBinding
import app.dispatch.SystemBarStyler.Companion.applySystemBarStyle
import app.galvovan.util.WallpaperHelper.Companion.alternateColorText
import app.galvovan.util.WallpaperHelper.Companion.showToast
import app.galvovan.util.WallpaperHelper.Companion.startActivityOfClass
import databinding.ItemNavigationBinding
import app.dispatch2.DelegatingRunnable
import util.getAppPreferences

class HomeActivity : AdAwareActivity() {

    /**
     * strokeIcons, solidIcons and tabTitles are read by the same index, so a tab added or
     * reordered in one must be changed in all three.
     */
    val strokeIcons = arrayOf(
        R.drawable.ws_shapes_stroke,
        R.drawable.ws_home_stroke,
        R.drawable.ws_desktop_stroke
    )

    val solidIcons = arrayOf(
        R.drawable.ws_shapes_solid,
        R.drawable.ws_home_solid,
        R.drawable.ws_desktop_solid
    )

    val tabTitles = arrayOf(
        "Category",
        "Home",
        "Desktop"
    )

    private val defaultTab = 1

    lateinit var navigationBinding: ItemNavigationBinding

    /**
     * Set by the first back press and cleared by a delayed callback two seconds later.
     */
    private var backPressedOnce = false  // ✅ For double back press

    val binding by lazy { ThunkDispatcher(this, 8)() as ActivityHomeBinding }

    /**
     * Example: a press at 0 s shows the toast and a second press at 1.5 s exits, while a second
     * press at 2.5 s finds the flag cleared and shows the toast again.
     */
    override fun onBackPressed() {
        if (backPressedOnce) {
            super.onBackPressed()   // second back press exits
        } else {
            backPressedOnce = true
            showToast(this, "Press back again to exit.")
            Handler(Looper.getMainLooper()).postDelayed({
                backPressedOnce = false
            }, 2000) // 2 seconds reset
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applySystemBarStyle(this)

        setContentView(binding.root)

        // Only top and bottom padding are applied; the side insets are consumed unused.
        ViewCompat.setOnApplyWindowInsetsListener(binding.coordinator) { view, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.updatePadding(
                top = bars.top,
                bottom = bars.bottom
            )
            WindowInsetsCompat.CONSUMED
        }

        binding.appBar.setHideOnScroll(true)

        for (i in tabTitles.indices) {
            // Inflated without a parent, so layout params are set by hand. Width 0 with weight 1
            // splits the bar equally, a third each for three tabs.
            val view = layoutInflater.inflate(R.layout.item_navigation, null, false)
            val navTab = ItemNavigationBinding.bind(view)
            navTab.root.layoutParams =
                LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    weight = 1f
                }
            navTab.label.text = tabTitles[i]
            // Every tab starts with the unselected look: stroke icon, unselected colors and a
            // hidden container. INVISIBLE keeps the container's space, so tabs keep their size
            // when the selection changes.
            navTab.label.setTextColor(ContextCompat.getColor(this, R.color.icon_text_unselected))
            navTab.icon.setImageResource(strokeIcons[i])
            setTintColor(navTab.icon, R.color.icon_tint_unselected)
            navTab.container.visibility = View.INVISIBLE

            binding.navigationBar.addView(navTab.root)
            // Only defaultTab (1, "Home") starts with the solid icon. navigationBinding is lateinit and
            // is first set here, before any click can read it.
            if (i == defaultTab) {
                navTab.label.setTextColor(ContextCompat.getColor(this, R.color.icon_text_selected))
                navTab.icon.setImageResource(solidIcons[i])
                setTintColor(navTab.icon, R.color.icon_tint_selected)
                navTab.container.visibility = View.VISIBLE
                navigationBinding = navTab
            }

            // Each tab's click handler gets that tab's own binding.
            navTab.root.setOnClickListener(app.ui.ClickHandler(5, this, navTab))
        }

        val isPremium = getAppPreferences(this).isPremium()

        // The cast requires squareView's parent to be a LinearLayout; otherwise it throws
        // ClassCastException.
        val bottomBarParams = binding.squareView.layoutParams as LinearLayout.LayoutParams
        // Posting to the view runs the runnable on the main thread after onCreate returns, once
        // the view is attached, with squareView's params and the binding.
        binding.bottomBarContainer.post(DelegatingRunnable(25, bottomBarParams, binding))

        binding.titleText.let {
            it.text = alternateColorText(this, it.text.toString())
        }

        binding.exploreButton.setOnClickListener(
            HomeClickListener(this, 0)
        )

        binding.profile.setOnClickListener(
            HomeClickListener(this, 1)
        )

        binding.searchButton.setOnClickListener(
            HomeClickListener(this, 2)
        )

        binding.premium.apply {
            setOnClickListener(ClickHandler(this@HomeActivity,16))
            // Premium users don't get the premium button at creation.
            visibility = if (isPremium) View.GONE else View.VISIBLE
        }

        val adapter = MainPagerAdapter(supportFragmentManager, lifecycle)
        binding.viewPager.apply {
            // With swipes off, the page changes only through setCurrentItem. It is called after
            // the adapter is attached and jumps without animation to defaultTab, so the pager
            // matches the bar's starting selection.
            isUserInputEnabled = false
            this.adapter = adapter
            setCurrentItem(defaultTab, false)
        }
    }

    /**
     * The action is read before super.onStart and then set to null, so a later restart of this
     * activity, on returning from another screen, does not open the same screen again. "search"
     * and "favourites" open their screens on top of home.
     */
    override fun onStart() {
        if (intent.action != null) {
            binding.let {
                if (intent.action == "explore") {

                } else if (intent.action == "search") {
                    startActivityOfClass(this, SearchActivity::class.java)
                } else if (intent.action == "favourites") {
                    startActivityOfClass(this, FavoriteActivity::class.java)
                }
            }
            intent.action = null
        }
        super.onStart()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so a photo set or removed elsewhere shows on return. With a photo
        // URL, the tint mode is cleared so the picture keeps its colors, and it loads
        // circle-cropped with the menu icon as placeholder. Without one, the default icon is
        // tinted app_color.
        getAppPreferences(this).getUser().let { user ->
            if (user.photoUrl.isNotEmpty()) {
                binding.profile.imageTintMode = null

                Glide.with(this).load(user.photoUrl)
                    .circleCrop()
                    .placeholder(R.drawable.menu)
                    .disallowHardwareConfig()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.profile)

            } else {
                setTintColor(binding.profile, R.color.app_color)
            }
        }

        val isPremium = getAppPreferences(this).isPremium()

        binding.premium.visibility =  if (isPremium || true) View.VISIBLE else View.GONE
    }

    companion object {
        const val DEFAULT_INDEX = 0

        @JvmField
        var counter = 0

        @JvmStatic
        fun setTintColor(icon: ImageView, color: Int) {
            icon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(icon.context, color))
        }
    }
}
