/*
 * AdMob full-screen callbacks. f_2 clears the manager's interstitial, and b_2 serves either the
 * rewarded ad or, with kind 0, the app-open unit. For both ad types, dismissal and failure to show
 * each clear the stored ad object.
 */
package com.velvovik.adapters.admob

import app.ads3.AdManager
import app.collections.AdRewardClaimer
import app.ads.AdInfo
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.velvovik.internal.impl.b_2 as AppOpenUnit

/** The AdMob interstitial's end (kind 7, R8 put it in this package): the shown ad is dropped. */
class f_2(private val manager: AdManager, private val kind: Int) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        // The ad is cleared on either outcome, since an AdMob full-screen ad object is shown at
        // most once.
        manager.interstitialAd = null
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        manager.interstitialAd = null
    }
}

/**
 * The AdMob rewarded ad's end (kind 2): the ad is dropped; one that fails to show still grants the
 * wallpaper and closes the sheet, as a failed load does. Kind 0 is the mediation SDK's app-open
 * unit: what its AdMob ad does is told to the unit's content callback.
 */
class b_2(private val kind: Int, private val owner: Any, private val target: Any) : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() {
        // For the rewarded ad, being shown changes nothing.
        if (kind == 0) (owner as AppOpenUnit).contentCallback?.onAdShown(AdInfo("AdMob"))
    }

    override fun onAdDismissedFullScreenContent() {
        if (kind == 0) {
            (owner as AppOpenUnit).contentCallback?.apply {
                onComplete()
                onClosed()
            }
            // Returns here so the AdManager cast below never runs on the app-open unit, where it
            // would throw ClassCastException.
            return
        }
        (owner as AdManager).rewardedAd = null
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        if (kind == 0) return (owner as AppOpenUnit).c(adError.message)
        val callback = target as AdRewardClaimer
        (owner as AdManager).rewardedAd = null
        // onWatchAd may be null, in which case the sheet closes with no reward.
        callback.dialog.onWatchAd?.invoke()
        callback.dialog.dismiss()
    }
}
