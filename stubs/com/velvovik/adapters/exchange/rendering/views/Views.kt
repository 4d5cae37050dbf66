// Stand-in for the ad SDK's rendering internals (MRAID ads, not served): the ad view (a_2) whose listener g is told when an expanded ad closes.
package com.velvovik.adapters.exchange.rendering.views

abstract class Listener {
    abstract fun Y()

    open fun M(message: String) {}
}

open class a_2(@JvmField val g: Listener)
