// Stand-in for the ad SDK's rendering internals (MRAID ads, not served): an expandable ad view and its web view.
package com.velvovik.adapters.exchange.rendering.interstitial

import com.velvovik.adapters.exchange.rendering.views.webview.k_2

abstract class d_2 {
    @JvmField var g: k_2? = null
    @JvmField var i: k_2? = null
    @JvmField var p = false

    abstract fun h()

    companion object {
        @JvmField val v = "InterstitialView"
    }
}
