package com.velvovik.adapters.admob

import app.ads3.AdManager
import app.collections.AdRewardClaimer
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/** The AdMob interstitial's end (kind 7, R8 put it in this package): the shown ad is dropped. */
class f_2(private val manager: AdManager, private val kind: Int) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        manager.interstitialAd = null
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        manager.interstitialAd = null
    }
}

/**
 * The AdMob rewarded ad's end (kind 2): the ad is dropped; one that fails to show still grants the
 * wallpaper and closes the sheet, as a failed load does.
 */
class b_2(private val kind: Int, private val manager: AdManager, private val callback: AdRewardClaimer) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        manager.rewardedAd = null
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        manager.rewardedAd = null
        callback.dialog.onWatchAd?.invoke()
        callback.dialog.dismiss()
    }
}
