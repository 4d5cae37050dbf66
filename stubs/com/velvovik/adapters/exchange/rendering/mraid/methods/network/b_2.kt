// Stand-in for the ad SDK's rendering internals (MRAID ads, not served): the listener of an MRAID action on a URL.
package com.velvovik.adapters.exchange.rendering.mraid.methods.network

interface b_2 {
    fun a()

    fun a(url: String, action: String)

    fun b(str: String)
}
