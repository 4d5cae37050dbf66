// Stand-in for the ad SDK's rendering internals (MRAID ads, not served): the MRAID JavaScript interface (b_2, its state g) and the MRAID controller (c_2).
// The controller holds the ad's views, the screen metrics it reports (i), the script runner (d) and
// the queue of pending requests (j_2, in j).
package com.velvovik.adapters.exchange.rendering.views.webview.mraid

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.webkit.WebView
import java.util.LinkedList

open class b_2 {
    @JvmField val g = Any()
}

open class c_2(@JvmField val b: Context?, @JvmField val c: View, @JvmField val h: WebView) {
    @JvmField var i = ScreenMetrics()
    @JvmField val d = JsExecutor(h)
    @JvmField val j = RequestQueue()

    fun f(): View? = c.rootView
}

class JsExecutor(private val webView: WebView) {
    fun b(script: String) = webView.evaluateJavascript(script, null)

    fun f(script: String) = b(script)
}

class ScreenMetrics {
    @JvmField val b = Rect()
    @JvmField val c = Rect()
    @JvmField val d = Rect()
    @JvmField val e = Rect()
    @JvmField val f = Rect()
    @JvmField val g = Rect()
    @JvmField val h = Rect()
    @JvmField val i = Rect()
    @JvmField var j: Rect? = null

    fun a(from: Rect, to: Rect) = to.set(from)
}

class RequestQueue {
    @JvmField val b = LinkedList<Any?>()
}

// A pending request: e counts down over a, then f is posted on b.
class j_2(@JvmField val a: List<Any?>, @JvmField val b: View, @JvmField val f: Runnable) {
    @JvmField var e = 0
}
