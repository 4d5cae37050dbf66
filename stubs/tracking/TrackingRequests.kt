// Stand-in for the ad renderer's tracking requests; ad tracking is not rebuilt, so each request is only logged.
package tracking

import android.util.Log

object TrackingRequests {
    fun send(url: String, listener: Any?) {
        Log.d("TrackingRequests", "Tracking request: $url")
    }
}
