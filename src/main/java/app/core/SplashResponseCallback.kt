/*
 * Ends the splash screen's wait for a wallpaper response. On success it caches the response under
 * "SLIDE_WALLS". On either outcome it removes the pending SearchRunnable from the handler and
 * moves to login.
 */
package app.core

import android.os.Handler
import com.galvovan.wallpapers.data.response.WallpaperResponse
import com.galvovan.wallpapers.main.SplashActivity
import app.tasks.SearchRunnable
import network.ResponseCallback
import prefs.AppPreferences

class SplashResponseCallback(private val handler: Handler, private val callback: SearchRunnable, private val cache: AppPreferences, private val activity: SplashActivity) :
    ResponseCallback {
    override fun onSuccess(response: Any) {
        handler.removeCallbacks(callback)
        cache.saveResponse("SLIDE_WALLS", response as WallpaperResponse)
        activity.goToLogin()
    }

    override fun onError(response: Any) {
        handler.removeCallbacks(callback)
        activity.goToLogin()
    }
}
