// Stand-in for the ad SDK's rendering internals (MRAID ads, not served): the MRAID JavaScript interface (b_2, its state g) and the MRAID controller (c_2).
package com.velvovik.adapters.exchange.rendering.views.webview.mraid

open class b_2 {
    @JvmField val g = Any()
}

open class c_2 {
    @JvmField var i: Any? = null
}
