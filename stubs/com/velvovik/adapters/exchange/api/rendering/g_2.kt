// Stand-in for the exchange SDK's ad view controller (ad SDK, R8-renamed): k is its state, e()
// applies it.
package com.velvovik.adapters.exchange.api.rendering

class g_2 {
    @JvmField var k = 0

    fun e() = Unit
}
