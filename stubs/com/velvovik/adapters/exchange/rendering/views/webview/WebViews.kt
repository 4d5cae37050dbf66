// Stand-in for the ad SDK's rendering internals (MRAID ads, not served): the MRAID web view (k_2) and the web view holder (g_2, e_2).
package com.velvovik.adapters.exchange.rendering.views.webview

import android.content.Context
import android.webkit.WebView
import android.widget.FrameLayout
import com.velvovik.adapters.exchange.rendering.views.interstitial.a_2
import com.velvovik.adapters.exchange.rendering.views.webview.mraid.b_2

open class k_2(context: Context, @JvmField val mraid: b_2) : WebView(context) {
    // The holder this web view belongs to.
    @JvmField var h: Any? = null

    fun getMRAIDInterface() = mraid
}

open class g_2(context: Context, @JvmField val m: a_2) : FrameLayout(context) {
    // The listener of the ad shown here.
    @JvmField var g: Any? = null
    @JvmField var i: k_2? = null
    @JvmField var j: k_2? = null
}

open class e_2(context: Context, m: a_2) : g_2(context, m) {
    companion object {
        @JvmField var t = 0
    }
}
