/*
 * Routes a click to one of many actions picked by the integer kind fixed at construction, casting
 * the stored target to the type that kind expects. Each branch casts without checking, so a target
 * of the wrong type throws a ClassCastException on the first click. Some branches act on the app's
 * own screens: showing crash details, toggling visibility or password masking, opening other
 * activities, resuming playback, showing an update list and building a popup menu. Others hand the
 * target and the clicked view to a static method of the target's class. Any kind outside 0 to 20
 * falls to the last branch.
 */
package app.click

import android.content.Intent
import android.text.method.PasswordTransformationMethod
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu

import app.collections.PremiumFeatureSheet
import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import app.menu.MenuItemClickListener
import app.menu.MenuModel
import app.player.PlayerState
import app.player.PlayerStateHolder
import app.popup.PopupHolder
import app.update.UpdateDialog
import app.galvovan.util.WallpaperHelper

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity

import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.chartboost.sdk.impl.p5_2
import com.velvovik.adapters.exchange.api.rendering.g_2
import com.google.android.material.datepicker.v_2
import com.google.android.material.textfield.i_2
import com.google.android.material.textfield.t_2
import com.inmobi.media.Y7
import com.inmobi.media.b2_2
import com.inmobi.media.z6_2
import com.galvovan.wallpapers.main.CollectionActivity
import com.galvovan.wallpapers.main.HomeActivity
import com.galvovan.wallpapers.main.LoginActivity
import com.galvovan.wallpapers.main.PremiumActivity
import com.galvovan.wallpaperx.R
import com.yandex.mobile.ads.features.debugpanel.ui.IntegrationInspectorActivity

// Click listener shared by several views; [kind] selects the action performed on [target].
// The widget null-checks are kept because they decide whether the following statements run.
class ClickHandler(private val target: Any, private val kind: Int) : View.OnClickListener {
    /**
     * The view may be null; only kind 20 dereferences it (with !!), so a null view throws there,
     * while the other branches pass it on as it is.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val activity = target as DefaultErrorActivity
                val builder = AlertDialog.Builder(activity)
                // The positive button has no listener and only closes the dialog; the neutral one
                // copies the details through ErrorCopyListener.
                builder.setTitle(R.string.customactivityoncrash_error_activity_error_details_title)
                    .setMessage(CustomActivityOnCrash.getAllErrorDetailsFromIntent(activity, activity.intent))
                    .setPositiveButton(R.string.customactivityoncrash_error_activity_error_details_close, null)
                    .setNeutralButton(R.string.customactivityoncrash_error_activity_error_details_copy, ErrorCopyListener(activity, 0))
                val dialog = builder.create()
                dialog.show()

                // The message view is looked up after show(), once the dialog's layout has been
                // installed.
                val messageTextView = dialog.findViewById<TextView>(android.R.id.message)
                if (messageTextView != null) {
                    // Pixel units are used because getDimension already returns a density-scaled
                    // pixel value; an SP unit would scale it a second time.
                    messageTextView.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        activity.resources.getDimension(R.dimen.customactivityoncrash_error_activity_error_details_text_size)
                    )
                }
            }
            1 -> MaxNativeAdView.b(target as MaxNativeAd, view)
            2 -> p5_2.a(target as p5_2, view)
            3 -> {
                val controller = target as g_2
                controller.k = 2
                controller.e()
            }
            4 -> {
                val media = target as android.support.v4.media.d_2
                media.b()
            }
            5 -> {
                val dots = target as TextView
                // Only GONE becomes VISIBLE; VISIBLE and INVISIBLE both become GONE.
                if (dots.visibility == View.GONE) dots.visibility = View.VISIBLE
                else dots.visibility = View.GONE
            }
            6 -> {
                val toggle = target as com.velvovik.adapters.exchange.rendering.views.c_2
                // Flips between 1 and 2: b equal to 1 calls a(2), and any other value, such as 0,
                // calls a(1).
                if (toggle.b == 1) toggle.a(2) else toggle.a(1)
            }
            7 -> {
                val datePicker = target as v_2
                // C's enabled state is read from b().v() before A is toggled.
                datePicker.C.isEnabled = datePicker.b().v()
                datePicker.A.toggle()
                // Alternates p: 1 becomes 0, and any other value becomes 1.
                datePicker.p = if (datePicker.p == 1) 0 else 1
                datePicker.g(datePicker.A)
                datePicker.f()
            }
            8 -> {
                val clearDelegate = target as com.google.android.material.textfield.c_2
                val editText = clearDelegate.i
                if (editText != null) {
                    // getText() may return null, so the clear call is skipped then, but q() still
                    // runs.
                    editText.getText()?.clear()
                    clearDelegate.q()
                }
            }
            9 -> {
                val dropdownDelegate = target as i_2
                dropdownDelegate.u()
            }
            10 -> {
                val toggleDelegate = target as t_2
                if (toggleDelegate.f != null) {
                    // The cursor end is saved before the transformation changes and restored after
                    // it, so the cursor stays put; -1, meaning no selection, is not restored.
                    val selectionEnd = toggleDelegate.f!!.selectionEnd
                    // A masked field is unmasked; anything else, including no transformation, is
                    // masked.
                    if (toggleDelegate.f != null && toggleDelegate.f!!.transformationMethod is PasswordTransformationMethod) {
                        toggleDelegate.f!!.setTransformationMethod(null)
                    } else {
                        toggleDelegate.f!!.setTransformationMethod(PasswordTransformationMethod.getInstance())
                    }
                    if (selectionEnd >= 0) {
                        toggleDelegate.f!!.setSelection(selectionEnd)
                    }
                    toggleDelegate.q()
                }
            }
            11 -> Y7.a(target as Y7, view)
            12 -> b2_2.a(target as b2_2, view)
            13 -> z6_2.a(target as z6_2, view)
            14 -> {
                val sheet = target as PremiumFeatureSheet
                // The upgrade callback is optional; the sheet is dismissed whether or not it is
                // set.
                sheet.onUpgrade?.invoke()
                sheet.dismiss()
            }
            15 -> {
                val context = target as CollectionActivity
                context.startActivity(Intent(context, PremiumActivity::class.java))
            }
            16 -> {
                val activity = target as HomeActivity
                WallpaperHelper.startActivityOfClass(activity, PremiumActivity::class.java)
            }
            17 -> {
                val activity = target as LoginActivity
                activity.openHome()
            }
            18 -> {
                val holder = target as PlayerStateHolder
                val store = holder.store
                // Passes f a copy of the held PlayerState with only isPlaying set to true.
                store.f((store.h as PlayerState).copy(isPlaying = true))
            }
            19 -> {
                val dialog = target as UpdateDialog
                val updateInfo = dialog.updateInfo
                // The update call runs only when update info is present; the list dialog below is
                // shown either way.
                if (updateInfo != null) {
                    com.google.android.play.core.appupdate.b_2.I(dialog, updateInfo)
                }
                val listDialog = dialog.listDialog
                val listView = listDialog._listView
                if (listView != null) {
                    // Moves the list to its first item after any header before showing the dialog.
                    listView.setSelectionAfterHeaderView()
                }
                listDialog.show()
            }
            20 -> {
                val holder = target as PopupHolder
                // Anchored below the clicked view, aligned to its left edge.
                val popupMenu = PopupMenu(view!!.context, view, Gravity.BOTTOM or Gravity.LEFT)
                val menuListener = holder.menuListener
                // Without a menu listener the popup shows with no items.
                if (menuListener != null) {
                    val model = menuListener as MenuModel
                    val scope = model.scope
                    val owner = scope.owner
                    val resolver = scope.resolver
                    val menu = popupMenu.menu
                    for (item in model.items) {
                        // The index is read before the add, so it equals the item's position: the
                        // third item gets 2. All items share group, id and order 0, so their
                        // listeners tell them apart only by this index.
                        val index = menu.size()
                        menu.add(0, 0, 0, item.text.evaluate(resolver))
                            .setOnMenuItemClickListener(MenuItemClickListener(owner, item, resolver, model.handler, index))
                    }
                }
                // The popup is shown even when it holds no items.
                popupMenu.show()
            }
            else -> {
                IntegrationInspectorActivity.d(target as IntegrationInspectorActivity, view)
            }
        }
    }
}
