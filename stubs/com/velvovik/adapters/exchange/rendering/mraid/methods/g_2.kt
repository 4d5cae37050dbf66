// Stand-in for the ad SDK's rendering internals (MRAID ads, not served): the MRAID methods bridge, with the handler that
// plays videos in the ad (b) and its context (d).
package com.velvovik.adapters.exchange.rendering.mraid.methods

import android.content.Context

class g_2(@JvmField val b: VideoHandler, @JvmField val d: Context?) {
    interface VideoHandler {
        fun playVideo(url: String)
    }
}
