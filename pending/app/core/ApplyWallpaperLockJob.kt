package app.core

import android.app.WallpaperManager
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.Toast
import com.galvovan.wallpapers.main.WallpaperActivity
import java.io.IOException

internal class ApplyWallpaperLockJob(private val activity: WallpaperActivity) {
    fun applyWallpaper() {
        val thumbView = activity.binding.thumb
        val wallpaperManager = WallpaperManager.getInstance(activity)

        try {
            val baseBitmap = (thumbView.drawable as BitmapDrawable).bitmap
            // Sets the image shown in the thumbnail as the lock screen wallpaper
            wallpaperManager.setBitmap(baseBitmap, null, true, WallpaperManager.FLAG_LOCK)
            Toast.makeText(activity, "Wallpaper applied!", Toast.LENGTH_SHORT).show()

        } catch (e: IOException) {
            e.printStackTrace()
        }

        activity.binding.progressLayout.visibility = View.GONE

    }
}
