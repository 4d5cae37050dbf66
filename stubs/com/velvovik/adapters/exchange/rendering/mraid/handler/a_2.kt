// Stand-in for the ad SDK's rendering internals (MRAID ads, not served): the callback of an MRAID script evaluation.
package com.velvovik.adapters.exchange.rendering.mraid.handler

interface a_2 {
    fun a(result: String)

    fun a(error: Throwable)
}
