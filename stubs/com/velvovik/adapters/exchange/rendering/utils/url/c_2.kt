// Stand-in for the ad SDK's rendering internals (MRAID ads, not served): its default URL handling.
package com.velvovik.adapters.exchange.rendering.utils.url

class c_2 {
    companion object {
        @JvmField val e = c_2()
    }
}
