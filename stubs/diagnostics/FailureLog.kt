// Stand-in for the ad SDK's failure logger: the message with the exception's, at the given priority.
package diagnostics

import android.util.Log

object FailureLog {
    @JvmStatic
    fun logFailure(e: Exception, message: StringBuilder, priority: Int, tag: String) {
        Log.println(priority, tag, message.append(Log.getStackTraceString(e)).toString())
    }
}
