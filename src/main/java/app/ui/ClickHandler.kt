/*
 * Routes a view click to one of several screen behaviours picked by action, casting the untyped
 * context and extra to whatever that branch needs. The branches forward to another handler, open a
 * category, request a rewarded ad, animate a navigation tab switch, start a purchase or extract a
 * palette from the wallpaper view. Nothing is checked at construction, so a mismatched action and
 * capture pair fails with ClassCastException only when the click arrives.
 */
package app.ui

import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.View
import com.galvovan.wallpapers.app.Galvovan
import anim.FrameUpdateListener
import anim.ViewAnimator
import app.ads3.AdManager
import app.collections.AdRewardClaimer
import app.collections.PremiumFeatureSheet
import app.core.BillingActivity
import app.core.ActivityPaletteListener
import app.core.HideOnStopListener
import app.dispatch.TabSwitchRunnable
import app.wallpaper.ui.CollectionAdapter
import callbacks.BoundCallback
import com.inmobi.media.W6
import com.inmobi.media.x7_2
import com.galvovan.wallpapers.data.models.Category
import com.galvovan.wallpapers.main.CollectionActivity
import com.galvovan.wallpapers.main.HomeActivity
import com.galvovan.wallpapers.main.PremiumActivity
import com.galvovan.wallpapers.main.WallpaperActivity
import com.galvovan.wallpaperx.R
import androidx.core.content.ContextCompat
import databinding.ActivityPremiumBinding
import databinding.FragmentRewardBinding
import databinding.ActivityWallpaperBinding
import androidx.palette.graphics.Palette
import listeners.OnStopListener
import databinding.ItemNavigationBinding

/**
 * Generic [View.OnClickListener] implementation for multiple classes.
 *
 * [action] identifies the call-site, [context] and [extra] hold captures.
 *
 * **Action list:**
 * - **0** — forwards the click to the original listener, then notifies the `ClickGate`.
 *   Context = `ClickGate`, extra = original listener.
 * - **1** — forwards the click to the InMobi `x7_2` handler. Context = `x7_2`, extra = `W6`.
 * - **2** — `CollectionAdapter` → open `CollectionActivity`.
 *   Context = `CollectionAdapter`, extra = `Category`.
 * - **3** — `CollectionAdapter` → open `CollectionActivity`.
 *   Context = `CollectionAdapter`, extra = `Category`.
 * - **4** — `PremiumFeatureSheet` → show the loading indicator and load or show a rewarded ad.
 *   Context = `PremiumFeatureSheet`, extra = `FragmentRewardBinding`.
 * - **5** — `HomeActivity` → animate tab switch.
 *   Context = `HomeActivity`, extra = `ItemNavigationBinding` (navigation tab).
 * - **6** — `PremiumActivity` → start the monthly or lifetime purchase via [BillingActivity].
 *   Context = `ActivityPremiumBinding`, extra = `PremiumActivity`.
 * - **7 (else)** — `WallpaperActivity` → draw the thumbnail into a bitmap and build its [Palette].
 *   Context = `ActivityWallpaperBinding`, extra = `WallpaperActivity`.
 */
class ClickHandler(@JvmField val action: Int, @JvmField val context: Any?, @JvmField val extra: Any?) : View.OnClickListener {
    /**
     * Any action other than 0 through 6 falls into the palette branch, not just 7.
     */
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val gate = context as ClickGate
                val listener = extra as View.OnClickListener
                // The original listener runs first and the gate gets event 1 only afterwards; if
                // the listener throws, the gate is not notified.
                listener.onClick(view)
                gate.dispatchEvent(1)
            }

            1 -> {
                // Delegates to x7_2.a with both captures and the clicked view.
                x7_2.a(context as x7_2, extra as W6, view)
            }

            // Branches 2 and 3 do the same thing. The Category travels as an intent extra under
            // "CATEGORY", so it must be Parcelable or Serializable for putExtra to accept it.
            2 -> {
                val holder = context as CollectionAdapter
                val category = extra as Category
                val ctx = holder.context
                val intent = Intent(ctx, CollectionActivity::class.java)
                intent.putExtra("CATEGORY", category)
                ctx.startActivity(intent)
            }

            3 -> {
                val adapter = context as CollectionAdapter
                val category = extra as Category
                val ctx = adapter.context
                val intent = Intent(ctx, CollectionActivity::class.java)
                intent.putExtra("CATEGORY", category)
                ctx.startActivity(intent)
            }

            4 -> {
                val sheet = context as PremiumFeatureSheet
                val b = extra as FragmentRewardBinding
                val activity = sheet.requireActivity()
                // Each click creates a fresh AdManager, which is handed the host activity before
                // any load or show.
                val adManager = AdManager()
                adManager.activity = activity
                b.loadingIndicator.visibility = View.VISIBLE
                val callback = AdRewardClaimer(sheet)
                val ordinal = adManager.adType.ordinal
                // Ordinal 0 loads through AdManager and ordinal 1 goes through Galvovan.adsManager. Any
                // other ordinal only shows the indicator.
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        adManager.rewardedCallback = callback
                        // A ready ad is shown at once through the manager's rewarded listener;
                        // otherwise loadAds only starts loading and this click shows nothing more.
                        if (Galvovan.adsManager.isRewardedReady) {
                            Galvovan.adsManager.showRewarded(adManager.getHostActivity(), adManager.rewardedListener)
                        } else {
                            Galvovan.adsManager.loadAds()
                        }
                    }
                } else {
                    adManager.loadRewarded(callback, true)
                }
            }

            5 -> {
                val activity = context as HomeActivity
                val nb = extra as ItemNavigationBinding
                // Both indices come from matching label text against tabTitles, so labels must be
                // unique and present in that list.
                val currTab =
                    activity.navigationBinding
                val currIndex =
                    activity.tabTitles.indexOf(currTab.label.text.toString())
                val nextIndex =
                    activity.tabTitles.indexOf(nb.label.text.toString())
                // Tapping the tab that is already selected gives equal indices and does nothing.
                if (currIndex != nextIndex) {
                    // The old tab fades out over 250 ms in five alpha steps, and
                    // HideOnStopListener gets its binding when the fade ends.
                    ViewAnimator.animate(currTab.container).apply {
                        property("alpha", 1.0f, 0.75f, 0.5f, 0.25f, 0.0f)
                        animator.duration = 250L
                        animator.endListener = HideOnStopListener(currTab)
                        animator.start()
                    }
                    // The old tab switches to the stroke icon with the unselected tint and text
                    // colours, while the new one gets the solid icon with the selected colours.
                    currTab.icon.setImageResource(activity.strokeIcons[currIndex])
                    HomeActivity.setTintColor(
                        currTab.icon, R.color.icon_tint_unselected
                    )
                    currTab.label.setTextColor(
                        ContextCompat.getColor(activity, R.color.icon_text_unselected)
                    )
                    val showAnim = ViewAnimator.animate(nb.container)
                    // Widths are read at click time, so the views must already be laid out; with a
                    // 48 px icon and a 160 px container, each target animates from 48 to 160.
                    val widths = floatArrayOf(
                        nb.icon.width.toFloat(),
                        nb.container.width.toFloat()
                    )
                    val widthUpdater = BoundCallback(showAnim, 21)
                    // One value animator per target view, running from the icon's width to the container's width
                    for (target in showAnim.views) {
                        val animator = ValueAnimator.ofFloat(*widths)
                        // Each frame's value is passed, together with its target view, to
                        // widthUpdater, which is bound to showAnim.
                        animator.addUpdateListener(FrameUpdateListener(widthUpdater, target))
                        showAnim.animators.add(animator)
                    }
                    showAnim.apply {
                        property("alpha", 0.0f, 0.25f, 0.5f, 0.75f, 1.0f)
                        animator.duration = 250L
                        // The new tab's highlight is shown as its fade-in starts.
                        animator.startListener = OnStopListener { nb.container.visibility = View.VISIBLE }
                        animator.start()
                    }
                    val solidIcons = activity.solidIcons
                    nb.icon.setImageResource(solidIcons[nextIndex])
                    HomeActivity.setTintColor(
                        nb.icon, R.color.icon_tint_selected
                    )
                    nb.label.setTextColor(
                        ContextCompat.getColor(activity, R.color.icon_text_selected)
                    )
                    // The tab switch itself runs on the main looper 125 ms later, halfway through
                    // the 250 ms fades.
                    Handler(Looper.getMainLooper()).postDelayed(
                        TabSwitchRunnable(activity, nb, nextIndex, 12), 125L
                    )
                }
            }

            6 -> {
                val b = context as ActivityPremiumBinding
                val activity = extra as PremiumActivity
                // Checked means the monthly plan and unchecked means the lifetime plan.
                if (b.monthlyRadio.isChecked) {
                    activity.purchase(
                        "monthly"
                    )
                } else {
                    activity.purchase(
                        "lifetime"
                    )
                }
            }

            else -> {
                // As in action 6, context is the binding and extra the activity, the reverse of
                // the earlier branches where context is the owner.
                val b = context as ActivityWallpaperBinding
                val activity = extra as WallpaperActivity
                val thumb = b.wallpaperView
                // An unlaid view has zero size, and Bitmap.createBitmap rejects a zero width or
                // height.
                if (!thumb.isLaidOut) {
                    throw IllegalStateException("View needs to be laid out before calling drawToBitmap()")
                }
                Bitmap.createBitmap(
                    thumb.width, thumb.height, Bitmap.Config.ARGB_8888
                ).apply {
                    val canvas = Canvas(this)
                    // Shifting by the negative scroll puts the visible area at the bitmap origin;
                    // with scrollY 200, content at y 200 draws at row 0.
                    canvas.translate(
                        -thumb.scrollX.toFloat(), -thumb.scrollY.toFloat()
                    )
                    thumb.draw(canvas)
                    // generate with a listener computes the palette off the calling thread and
                    // hands the result to ActivityPaletteListener for this activity.
                    Palette.Builder(this).generate(
                        ActivityPaletteListener(
                            activity, 0
                        )
                    )
                }
            }
        }
    }
}
