/*
 * Handles a tap on a wallpaper, and kind selects the host. Kind 0 forwards the tap to a section
 * card. Other kinds open the wallpaper with its shared-element pair, unless it is premium and the
 * stored preferences show no subscription. In that case they show a premium sheet whose upgrade
 * and watch-ad actions are wired to the host.
 */
package app.wallpaper.ui

import android.view.View
import androidx.core.util.Pair
import androidx.work.AppStatics
import util.getAppPreferences
import app.collections.ClickAction
import app.collections.RewardLayoutFactory
import app.collections.WallpaperListFragment
import app.core.TaskLambda
import com.skydoves.transformationlayout.TransformationLayout
import com.galvovan.wallpapers.data.models.Wallpaper
import com.galvovan.wallpapers.main.FavoriteActivity
import com.galvovan.wallpapers.main.SearchActivity
import com.galvovan.wallpaperx.R

/**
 * Implements the three-argument function type, so it can be passed wherever a
 * (TransformationLayout, Wallpaper, Pair) -> Unit callback is expected.
 */
class WallpaperClickHandler(
    val host: Any,
    val kind: Int,
) : (TransformationLayout, Wallpaper, Pair<View, String>) -> Unit {
    override fun invoke(
        layout: TransformationLayout,
        wallpaper: Wallpaper,
        pair: Pair<View, String>,
    ) {
        when (kind) {
            0 -> {
                // host must match kind: 0 RecyclerSectionViewHolder, 1 WallpaperListFragment, 2
                // FavoriteActivity, anything else SearchActivity; a mismatch throws
                // ClassCastException.
                val vh = host as RecyclerSectionViewHolder
                vh.card.performClick()
            }
            1 -> {
                val fragment = host as WallpaperListFragment
                val subscribed = getAppPreferences(fragment.requireContext()).isSubscribed()
                // Example: premium true with subscribed false shows the sheet; premium true with
                // subscribed true, or any non-premium wallpaper, opens directly.
                if (wallpaper.isPremium && !subscribed) {
                    val sheet = AppStatics.premiumSheet(fragment.resources.getString(R.string.wallpaper_premium))
                    sheet.onUpgrade = RewardLayoutFactory(sheet, 1)
                    // The watch-ad action gets the same layout, wallpaper and pair as this click,
                    // with 0 here, 1 for favourites and 2 for search.
                    sheet.onWatchAd = ClickAction(fragment, layout, wallpaper, pair, 0)
                    // The fragment shows the sheet through its child fragment manager, the
                    // activities through their support fragment manager, all under the same tag.
                    sheet.show(fragment.childFragmentManager, "DSA")
                } else {
                    fragment.openWallpaper(wallpaper, pair)
                }
            }
            2 -> {
                val activity = host as FavoriteActivity
                val subscribed = getAppPreferences(activity).isSubscribed()
                if (wallpaper.isPremium && !subscribed) {
                    val sheet = AppStatics.premiumSheet(activity.resources.getString(R.string.wallpaper_premium))
                    sheet.onUpgrade = TaskLambda(0, activity, sheet)
                    sheet.onWatchAd = ClickAction(activity, layout, wallpaper, pair, 1)
                    sheet.show(activity.supportFragmentManager, "DSA")
                } else {
                    activity.openWallpaper(wallpaper, pair)
                }
            }
            else -> {
                val activity = host as SearchActivity
                val subscribed = getAppPreferences(activity).isSubscribed()
                if (wallpaper.isPremium && !subscribed) {
                    val sheet = AppStatics.premiumSheet(activity.resources.getString(R.string.wallpaper_premium))
                    sheet.onUpgrade = TaskLambda(1, activity, sheet)
                    sheet.onWatchAd = ClickAction(activity, layout, wallpaper, pair, 2)
                    sheet.show(activity.supportFragmentManager, "DSA")
                } else {
                    activity.openWallpaper(wallpaper, pair)
                }
            }
        }
    }
}
