// Stand-in for the bundled media library's handler wrapper (ExoPlayer-like).
package util

import android.os.Handler

class SystemMessageHandler(private val handler: Handler) {
    fun post(runnable: Runnable) = handler.post(runnable)
}
