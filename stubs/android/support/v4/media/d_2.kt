// Stand-in for the ad SDK's MRAID resize handler (R8 moved it here): its web view (c), controller (d), size state (g).
package android.support.v4.media

import com.velvovik.adapters.exchange.rendering.views.webview.k_2

abstract class d_2(@JvmField val c: k_2, @JvmField val d: Any?) {
    @JvmField var g: Any? = null

    abstract fun b()
}
