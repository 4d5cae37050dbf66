// Stand-in for the ad SDK's rendering internals (MRAID ads, not served): a creative's load listener.
package com.velvovik.adapters.exchange.rendering.loading

interface c_2 {
    fun a(type: String)

    fun b(error: String?)
}
