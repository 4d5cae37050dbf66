// Stand-in for the ad SDK's rendering internals (MRAID ads, not served): an interstitial ad item and its properties.
package com.velvovik.adapters.exchange.rendering.views.interstitial

import com.velvovik.adapters.exchange.rendering.models.h_2

open class a_2(@JvmField val a: h_2)
