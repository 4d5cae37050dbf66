/*
 * Reacts to finished Glide loads in a way that kind selects. For a collection item it extracts a
 * Palette from the loaded bitmap. For a wallpaper activity in desktop mode it extracts a Palette
 * from the drawable. Otherwise it hides the binding's progress view. Every path returns false, so
 * Glide still delivers the resource to its target as usual.
 */
package app.wallpaper.ui

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import androidx.palette.graphics.Palette
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import app.core.ActivityPaletteListener
import databinding.ActivityWallpaperBinding
import com.galvovan.wallpapers.main.WallpaperActivity

/**
 * kind fixes what target must be: 0 a CollectionViewHolder, 1 a WallpaperActivity, anything else
 * an ActivityWallpaperBinding.
 */
class GlideRequestListener<R : Any>(
    val target: Any,
    val kind: Int,
) : RequestListener<R> {
    override fun onResourceReady(
        resource: R,
        model: Any,
        glideTarget: Target<R>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        when (kind) {
            0 -> {
                // R must be Bitmap for kind 0 and Drawable for other kinds; a mismatched resource
                // or target throws ClassCastException at these casts.
                val bitmap = resource as Bitmap
                val vh = target as CollectionViewHolder
                // generate with a listener runs off the calling thread and hands the finished
                // palette to ActivityPaletteListener along with the holder.
                Palette.Builder(bitmap).generate(ActivityPaletteListener(vh, 22))
            }
            1 -> {
                handleDrawable(resource as Drawable, model, glideTarget, dataSource)
            }
            else -> {
                handleDrawable(resource as Drawable, model, glideTarget, dataSource)
            }
        }
        return false
    }

    override fun onLoadFailed(
        error: GlideException?,
        model: Any?,
        glideTarget: Target<R>,
        isFirstResource: Boolean,
    ): Boolean {
        // Load failures need no handling here
        return false
    }

    fun handleDrawable(
        drawable: Drawable,
        model: Any,
        glideTarget: Target<R>?,
        dataSource: DataSource,
    ): Boolean {
        when (kind) {
            1 -> {
                val activity = target as WallpaperActivity
                // For kind 1 outside desktop mode nothing happens; only the else branch touches
                // the progress view.
                if (activity.isDesktop) {
                    val bitmap = drawable.toBitmap()
                    Palette.Builder(bitmap).generate(ActivityPaletteListener(activity, 1))
                    return false
                }
            }
            else -> {
                val vh = target as ActivityWallpaperBinding
                // Hidden only once a resource is ready; onLoadFailed leaves it as it is.
                vh.progressView.visibility = View.GONE
            }
        }
        return false
    }
}
