// Stand-in for the mediation SDK's utilities (not rebuilt): the clock, and logging a failure.
package app.util

import android.util.Log

object RequestUtils {
    @JvmStatic
    fun now() = System.currentTimeMillis()

    @JvmStatic
    fun logFailure(error: Throwable, message: StringBuilder, level: Int, tag: String) {
        Log.println(level, tag, message.append(error).toString())
    }
}
