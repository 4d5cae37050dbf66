package app.wallpaper.ui

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import androidx.palette.graphics.Palette
import app.common.PaletteCallback
import app.core.ActivityPaletteListener
import app.preview.ImagePreviewHolder
import com.galvovan.wallpapers.main.WallpaperActivity

/**
 * kind fixes what target must be: 0 a CollectionViewHolder, 1 a WallpaperActivity, anything else
 * an ImagePreviewHolder.
 */
class GlideRequestListener(
    val target: Any,
    val kind: Int,
) : r4.f_2 {
    override fun g(
        resource: Any?,
        model: Any,
        glideTarget: s4.f_2,
        dataSource: c4.a_2,
        isFirstResource: Boolean,
    ) {
        // Kind 0 expects a Bitmap resource. The other kinds expect a Drawable, so a mismatch fails
        // at the cast.
        when (kind) {
            0 -> {
                val bitmap = resource as Bitmap
                val vh = target as CollectionViewHolder
                Palette.Builder(bitmap).generate(PaletteCallback(vh, 22))
            }
            1 -> {
                handleDrawable(resource as Drawable, model, glideTarget, dataSource)
            }
            else -> {
                handleDrawable(resource as Drawable, model, glideTarget, dataSource)
            }
        }
    }

    override fun j(
        error: e4.b0_2?,
        glideTarget: s4.f_2,
    ) {
        // Load failures need no handling here
    }

    /**
     * Always returns false. Kind 1 only builds a palette on desktop. Other kinds hide the preview
     * spinner.
     */
    fun handleDrawable(
        drawable: Drawable,
        model: Any,
        glideTarget: s4.f_2,
        dataSource: c4.a_2,
    ): Boolean {
        when (kind) {
            1 -> {
                val activity = target as WallpaperActivity
                if (activity.isDesktop) {
                    val bitmap = drawable.toBitmap()
                    Palette.Builder(bitmap).generate(ActivityPaletteListener(activity, 1))
                    return false
                }
            }
            else -> {
                val vh = target as ImagePreviewHolder
                vh.progressView.visibility = View.GONE
            }
        }
        return false
    }
}
