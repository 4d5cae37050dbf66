// Stand-in for the ad SDK's rendering internals (MRAID ads, not served): the listener of an ad URL being opened.
package com.velvovik.adapters.exchange.rendering.utils.url

interface b_2 {
    fun a(url: String)

    fun o()
}
