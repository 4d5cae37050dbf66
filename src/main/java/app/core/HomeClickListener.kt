/*
 * Routes a click on the home screen to another screen chosen by mode: 0 opens favorites, 1 opens
 * login or settings depending on the stored user, and any other value opens search.
 */
package app.core

import android.view.View
import app.galvovan.util.WallpaperHelper
import com.galvovan.wallpapers.main.FavoriteActivity
import com.galvovan.wallpapers.main.HomeActivity
import com.galvovan.wallpapers.main.LoginActivity
import com.galvovan.wallpapers.main.SearchActivity
import com.galvovan.wallpapers.main.SettingsActivity
import kotlin.jvm.internal.Lambda
import util.getAppPreferences

/**
 * Works both as a Kotlin (View) -> Unit function and through onClick, and the mode is fixed at
 * construction.
 */
class HomeClickListener(@JvmField val activity: HomeActivity, @JvmField val mode: Int) :
    Lambda<Unit>(1), Function1<View, Unit> {

    fun onClick(view: View) {
        when (mode) {
            0 -> {
                WallpaperHelper.startActivityOfClass(activity, FavoriteActivity::class.java)
            }
            1 -> {
                // Signed-out users ("0") are sent to login instead of settings.
                if (getAppPreferences(activity).getUser().userId == "0") {
                    WallpaperHelper.startActivityOfClass(activity, LoginActivity::class.java)
                } else {
                    WallpaperHelper.startActivityOfClass(activity, SettingsActivity::class.java)
                }
            }
            else -> {
                WallpaperHelper.startActivityOfClass(activity, SearchActivity::class.java)
            }
        }
    }

    /**
     * The clicked view is passed to onClick but does not affect which screen opens.
     */
    override fun invoke(view: View) {
        onClick(view)
    }
}
