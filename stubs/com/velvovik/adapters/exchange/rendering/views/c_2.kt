// Stand-in for the exchange SDK's two-state view (ad SDK, R8-renamed): b is the state, a() sets it.
package com.velvovik.adapters.exchange.rendering.views

class c_2 {
    @JvmField var b = 1

    fun a(state: Int) {
        b = state
    }
}
