/*
 * Dispatches each click on the settings screen by a mode number fixed at construction. Modes 0 and
 * 1 read the stored User and need a signed-in user before opening the premium screen or starting a
 * purchase. Modes 2, 5 and 6 open links from string resources, and mode 7 and above open the store
 * page. Modes 3 and 4 build the same bottom-aligned confirmation dialog with different text. They
 * pass 0 or 1 to ConfirmDialogListener, which then deletes the account or signs out.
 */
package app.core

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.galvovan.wallpapers.main.PremiumActivity
import com.galvovan.wallpapers.main.SettingsActivity
import com.galvovan.wallpaperx.R
import util.getAppPreferences
import app.galvovan.util.WallpaperHelper

class SettingsClickListener(private val activity: SettingsActivity, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val db =
                    getAppPreferences(activity.mContext).getUser()
                // A userId of "0" counts as not signed in, so a toast is shown and nothing opens.
                if (db.userId == "0") {
                    WallpaperHelper.showToast(
                        activity.mContext,
                        "Please sign in first."
                    )
                    return
                }
                WallpaperHelper.startActivityOfClass(activity, PremiumActivity::class.java)
            }
            1 -> {
                val db =
                    getAppPreferences(activity.mContext).getUser()
                // Same sign-in check as mode 0, here guarding the purchase flow.
                if (db.userId == "0") {
                    WallpaperHelper.showToast(
                        activity.mContext,
                        "Please sign in first."
                    )
                    return
                }
                activity.purchase()
            }
            // Modes 2 and 5 open the same dev_link string.
            2 -> WallpaperHelper.openUrl(
                activity.mContext,
                activity.getString(R.string.dev_link)
            )
            // delete account
            3 -> {
                val dialog = Dialog(activity)
                // Android requires window features to be requested before setContentView, so this
                // order must stay.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setCancelable(true)
                // Back or a tap outside closes the dialog without reaching ConfirmDialogListener.
                dialog.setCanceledOnTouchOutside(true)
                dialog.setContentView(R.layout.item_wallbyte_alert)
                val message = dialog.findViewById<TextView>(R.id.ratingText)
                message.text = "Are you sure you want to delete your account permanently?"
                val logout = dialog.findViewById<MaterialButton>(R.id.logout)
                logout.text = "Yep! Delete"
                val kid = dialog.findViewById<MaterialButton>(R.id.kidding)
                kid.text = "Nope, just kidding"
                // Mode 0 is passed on so that confirming leads to account deletion in
                // DialogActionRunnable.
                logout.setOnClickListener(ConfirmDialogListener(dialog, activity, 0))
                kid.setOnClickListener(DialogDismissClickListener(dialog, 0))
                val layoutParams = WindowManager.LayoutParams()
                // Copying the current attributes first keeps every setting except the width and
                // gravity changed below.
                layoutParams.copyFrom(dialog.window?.attributes)
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
                // Full width with bottom gravity places the dialog along the bottom edge of the
                // screen.
                layoutParams.gravity = Gravity.BOTTOM
                dialog.apply {
                    window?.attributes = layoutParams
                    // A transparent window background lets the layout's own background show
                    // instead of the default dialog frame.
                    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    window?.attributes?.windowAnimations = R.style.DialogAnimation
                    show()
                }
            }
            // logout
            4 -> {
                val dialog = Dialog(activity)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setCancelable(true)
                dialog.setCanceledOnTouchOutside(true)
                dialog.setContentView(R.layout.item_wallbyte_alert)
                val message = dialog.findViewById<TextView>(R.id.ratingText)
                message.text = "Are you sure you want to logout?"
                val logout = dialog.findViewById<MaterialButton>(R.id.logout)
                logout.text = "Yep! Log me out"
                val kid = dialog.findViewById<MaterialButton>(R.id.kidding)
                kid.text = "Nope, just kidding"
                // Mode 1 leads to sign-out instead of deletion; otherwise this dialog is built
                // exactly as in mode 3.
                logout.setOnClickListener(ConfirmDialogListener(dialog, activity, 1))
                kid.setOnClickListener(DialogDismissClickListener(dialog, 1))
                val layoutParams = WindowManager.LayoutParams()
                layoutParams.copyFrom(dialog.window?.attributes)
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
                layoutParams.gravity = Gravity.BOTTOM
                dialog.apply {
                    window?.attributes = layoutParams
                    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    window?.attributes?.windowAnimations = R.style.DialogAnimation
                    show()
                }
            }
            5 -> WallpaperHelper.openUrl(
                activity.mContext,
                activity.getString(R.string.dev_link)
            )
            6 -> WallpaperHelper.openUrl(
                activity.mContext,
                activity.getString(R.string.tw_az)
            )
            // Mode 7 and any unknown mode both open the store page.
            7 -> WallpaperHelper.openStorePage(activity)
            else -> WallpaperHelper.openStorePage(activity)
        }
    }
}
