// Stand-in for the ad SDK's rendering internals (MRAID ads, not served): a video creative (i_2) and the video ad view (m_2).
package com.velvovik.adapters.exchange.rendering.video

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
}

open class m_2 {
    @JvmField var h = false

    companion object {
        @JvmField var l = 0
    }
}
