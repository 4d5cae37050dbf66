// Stand-in for the ad SDK's rendering internals (MRAID ads, not served): the names of the JS scripts being downloaded.
package com.velvovik.adapters.exchange.rendering.sdk

import java.util.Collections

object c_2 {
    @JvmField val c: MutableSet<String> = Collections.synchronizedSet(HashSet())
}
