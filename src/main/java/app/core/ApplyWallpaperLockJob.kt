/*
 * Sets the image shown in the wallpaper activity's thumbnail as the lock screen wallpaper, run as
 * a coroutine block. invoke ignores its scope and calls applyWallpaper, which works synchronously.
 * A null drawable or an IOException from setBitmap is caught and logged, and a success shows a
 * toast. In every one of these cases the progress overlay is hidden at the end.
 */
package app.core

import android.app.WallpaperManager
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.Toast
import com.galvovan.wallpapers.main.WallpaperActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import java.io.IOException

internal class ApplyWallpaperLockJob(private val activity: WallpaperActivity) : suspend (CoroutineScope) -> Unit {
    // ActionHandler builds the job as a coroutine block: the activity, and no completion yet.
    constructor(activity: WallpaperActivity, completion: Continuation<Unit>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) = applyWallpaper()

    fun applyWallpaper() {
        val thumbView = activity.binding.wallpaperView
        val wallpaperManager = WallpaperManager.getInstance(activity)

        try {
            val baseBitmap = (thumbView.drawable as BitmapDrawable).bitmap
            // Sets the image shown in the thumbnail as the lock screen wallpaper
            wallpaperManager.setBitmap(baseBitmap, null, true, WallpaperManager.FLAG_LOCK)
            // Reached only when setBitmap returned without throwing.
            Toast.makeText(activity, "Wallpaper applied!", Toast.LENGTH_SHORT).show()

        } catch (e: NullPointerException) {
            e.printStackTrace()

        } catch (e: IOException) {
            e.printStackTrace()
        }

        activity.binding.progressLayout.visibility = View.GONE

    }
}
