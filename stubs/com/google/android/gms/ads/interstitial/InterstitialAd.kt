// Stand-in for Google Mobile Ads' interstitial (play-services-ads is not served).
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenAd

abstract class InterstitialAdLoadCallback : AdLoadCallback<InterstitialAd>()

class InterstitialAd(adUnitId: String) : FullScreenAd(adUnitId) {
    fun show(activity: Activity) = present(null)

    companion object {
        // Loads at once and never fails, unlike Google's load over the network.
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: InterstitialAdLoadCallback) =
            callback.onAdLoaded(InterstitialAd(adUnitId))
    }
}
