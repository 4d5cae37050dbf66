// Stand-in for the ad renderer's logger (also named app.logging.LogUtil and app.util2.LogUtil): messages go to
// logcat at the given priority.
package logging

import android.util.Log

object LogUtil {
    @JvmStatic
    fun log(priority: Int, tag: String, message: String) {
        Log.println(priority, tag, message)
    }
}
