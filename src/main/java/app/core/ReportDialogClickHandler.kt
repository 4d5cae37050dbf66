/*
 * Acts as one callback for WallpaperActivity, with its behaviour fixed by kind. invoke casts its
 * argument to a View and passes it to handleClick, or reads it as a Boolean like result.
 * handleClick either goes back or shows a report dialog pinned to the bottom of the screen. The
 * activity's binding and wallpaperItem are read only when events arrive, so they must be set by
 * then.
 */
package app.core

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.galvovan.wallpapers.data.models.Wallpaper
import com.galvovan.wallpapers.main.WallpaperActivity
import com.galvovan.wallpaperx.R
import databinding.BottomSheetReportBinding

/**
 * Handles [WallpaperActivity] events: 0 goes back, 1 opens the report dialog,
 * otherwise a like result that checks and animates the like button when true.
 */
class ReportDialogClickHandler(val activity: WallpaperActivity, val kind: Int) : (Any?) -> Unit {

    fun handleClick(view: View) {
        when (kind) {
            0 -> activity.onBackPressed()
            else -> {
                // Kind 4 falls to the factory's else branch, so this inflates the report sheet,
                // and every click builds a new binding.
                val binding = lazy(ViewBindingFactory(activity, 4))
                val dialog = Dialog(activity)
                // The title feature has to be requested before setContentView, because Android
                // rejects feature requests once content is added.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setCancelable(true)
                dialog.setCanceledOnTouchOutside(true)
                dialog.setContentView((binding.value as BottomSheetReportBinding).root)
                val close = (binding.value as BottomSheetReportBinding).close
                val report = (binding.value as BottomSheetReportBinding).report
                report.movementMethod = LinkMovementMethod.getInstance()
                // Every occurrence of the literal wallpaper_id in the report template becomes the
                // current wallpaper's id.
                val text = Wallpaper.getReportersText().replace("wallpaper_id", activity.wallpaperItem.id.toString())
                report.text = Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
                close.setOnClickListener { dialog.dismiss() }
                val wmlp = WindowManager.LayoutParams()
                wmlp.copyFrom(dialog.window?.attributes)
                wmlp.width = WindowManager.LayoutParams.MATCH_PARENT
                wmlp.gravity = Gravity.BOTTOM
                dialog.window?.attributes = wmlp
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
                dialog.show()
            }
        }
    }

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> handleClick(value as View)
            1 -> handleClick(value as View)
            else -> if (value as Boolean) {
                activity.binding.reactionView.setChecked(true)
                activity.binding.reactionView.playAnimation()
            }
        }
    }
}
