// Stand-in for the ad SDK's rendering internals (MRAID ads, not served): the ad model (g_2, with its listener d) and ad properties (h_2).
package com.velvovik.adapters.exchange.rendering.models

open class g_2 {
    @JvmField var d: Any? = null

    // The web view holder it shows in.
    @JvmField var i: Any? = null
}

open class h_2
