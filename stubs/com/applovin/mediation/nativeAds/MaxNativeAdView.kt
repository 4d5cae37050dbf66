// Stand-in for AppLovin MAX native ads (ad SDK, not rebuilt): no ad is ever shown, so a click
// reaches no ad.
package com.applovin.mediation.nativeAds

import android.view.View

class MaxNativeAd

class MaxNativeAdView {
    companion object {
        @JvmStatic
        fun b(ad: MaxNativeAd, view: View?) = Unit
    }
}
