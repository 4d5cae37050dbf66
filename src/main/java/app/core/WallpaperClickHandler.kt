/*
 * Handles the wallpaper screen's buttons, with kind fixing the action: a quality sheet before
 * download, a system share chooser, or a details sheet. Each sheet is a BottomSheetDialog whose
 * content view comes from a ViewBindingFactory of another kind.
 */
package app.core

import android.content.Intent
import android.view.View
import app.eldania.ActionHandler
import com.galvovan.wallpapers.main.WallpaperActivity
import com.galvovan.wallpaperx.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import databinding.BottomSheetWallpaperQualityBinding

/** Wallpaper screen buttons, picked by kind: 0 download (quality sheet), 1 share, 2 the details sheet. */
class WallpaperClickHandler(private val activity: WallpaperActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val sheet = ViewBindingFactory(activity, 2)() as BottomSheetWallpaperQualityBinding
                val dialog = BottomSheetDialog(activity, R.style.BottomSheetDialog)
                dialog.setContentView(sheet.root)
                // The confirm tap goes to ActionHandler kind 2 with the sheet, the screen and the
                // dialog.
                sheet.confirm.setOnClickListener { ActionHandler(sheet, activity, dialog, 2).onClick(it) }
                dialog.show()
            }
            1 -> {
                // Only the wallpaper's image string is shared, as plain text.
                val send = Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, activity.wallpaperItem.image)
                // A chooser titled with the app name is shown each time, so no default share
                // target is used.
                activity.startActivity(Intent.createChooser(send, activity.getString(R.string.app_name)))
            }
            else -> {
                val dialog = BottomSheetDialog(activity, R.style.BottomSheetDialog)
                dialog.setContentView((ViewBindingFactory(activity, 3)() as databinding.BottomSheetDetailBinding).root)
                dialog.show()
            }
        }
    }
}
