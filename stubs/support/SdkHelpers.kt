// Stand-in for an ad SDK's helpers: the application context it was started with, error wrapping, logging.
package support

import android.content.Context
import android.util.Log
import errors.ErrorReason

object SdkHelpers {
    @JvmField var appContext: Context? = null

    fun getAppContext() = appContext

    fun wrapError(error: Throwable, reason: ErrorReason) = RuntimeException(reason.name, error)

    fun log(priority: Int, tag: String, message: String) {
        Log.println(priority, tag, message)
    }
}
