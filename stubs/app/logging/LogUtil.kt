// Stand-in for the mediation SDK's logger (not rebuilt): writes to the log at the given level.
package app.logging

import android.util.Log

object LogUtil {
    @JvmStatic
    fun log(level: Int, tag: String, message: String) {
        Log.println(level, tag, message)
    }
}

typealias Logger = LogUtil
