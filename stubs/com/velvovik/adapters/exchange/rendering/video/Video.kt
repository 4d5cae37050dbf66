// Stand-in for the ad SDK's rendering internals (MRAID ads, not served): a video creative (i_2), the
// video ad view (m_2), its player view (c_2, nothing plays here) and progress tracker (a_2).
package com.velvovik.adapters.exchange.rendering.video

import android.content.Context
import android.view.View
import android.widget.FrameLayout

abstract class Listener {
    abstract fun a()

    abstract fun b(error: Throwable)
}

open class Model {
    @JvmField var m: String? = null
}

abstract class i_2(@JvmField val f: Listener, @JvmField val k: Model) {
    @JvmField var n: String? = null
    @JvmField var i: Any? = null
    @JvmField var l: Any? = null

    abstract fun w()

    open fun v() {}
}

open class m_2(context: Context) : FrameLayout(context) {
    @JvmField var h = false

    fun getVideoPlayerView(): View? = getChildAt(0)

    companion object {
        @JvmField var l = 0
    }
}

open class c_2(context: Context) : FrameLayout(context) {
    // The creative this player shows.
    @JvmField var B: Any? = null

    fun getCurrentPosition() = 0L

    fun o() {}
}

// a: last position, c: video duration, h: VAST duration limit (-1: none), all in ms.
class a_2 {
    @JvmField var a = 0L
    @JvmField var c = 0L
    @JvmField var h = -1L

    companion object {
        @JvmField val k = "VideoProgressTracker"
    }
}
