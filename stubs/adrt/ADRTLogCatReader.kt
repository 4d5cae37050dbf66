// Stand-in for the AIDE IDE's log reader that the injected dialog calls: there is no IDE to send the log to.
package adrt

import android.content.Context

object ADRTLogCatReader {
    @JvmStatic
    fun onContext(context: Context, ide: String) = Unit
}
