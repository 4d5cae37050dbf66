/*
 * Applies a colour from an asynchronously generated Palette to the part of the screen that kind
 * picks, casting target to the matching screen or holder.
 */
package app.core

import androidx.palette.graphics.Palette
import app.eldania.ActionHandler
import app.wallpaper.ui.CollectionViewHolder
import com.galvovan.wallpapers.main.WallpaperActivity
import com.galvovan.wallpaperx.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import databinding.BottomSheetWallpaperApplyBinding

/**
 * Palette answers, picked by kind: 0 opens the apply sheet tinted with the wallpaper's colour, 1
 * fills a desktop wallpaper's margins with its colour, 22 tints a category card.
 */
class ActivityPaletteListener(private val target: Any, private val kind: Int) : Palette.PaletteAsyncListener {
    override fun onGenerated(palette: Palette?) {
        when (kind) {
            0 -> {
                val activity = target as WallpaperActivity
                val sheet = ViewBindingFactory(activity, 1)() as BottomSheetWallpaperApplyBinding
                val dialog = BottomSheetDialog(activity, R.style.BottomSheetDialog)
                dialog.setContentView(sheet.root)
                // The 0 passed in comes back when the palette has no dominant swatch, so then, or
                // for a null palette, the button keeps its own background.
                palette?.getDominantColor(0)?.takeIf { it != 0 }?.let { sheet.confirm.setBackgroundColor(it) }
                // The button's tap goes to ActionHandler kind 1 with the sheet and the dialog it
                // sits in.
                sheet.confirm.setOnClickListener { ActionHandler(activity, sheet, dialog, 1).onClick(it) }
                dialog.show()
            }
            1 -> {
                val activity = target as WallpaperActivity
                // Here a missing colour gives 0, which is fully transparent, so the root shows
                // whatever is behind it.
                activity.binding.root.setBackgroundColor(palette?.getDarkMutedColor(0) ?: 0)
            }
            else -> {
                val holder = target as CollectionViewHolder
                palette?.getDarkMutedColor(0)?.takeIf { it != 0 }?.let { holder.card.setCardBackgroundColor(it) }
            }
        }
    }
}
