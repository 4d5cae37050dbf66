// R8-merged AdMob full-screen callbacks (the mediation SDK's, not rebuilt, and the app's own on its
// unused AdMob path). b_2 kind 0: the app-open unit's AdMob ad, told to the unit's content callback;
// kind 2: the app's rewarded ad, whose reward is claimed when it closes. f_2: the app's interstitial.
package com.velvovik.adapters.admob

import app.ads.AdInfo
import app.ads3.AdManager
import app.collections.AdRewardClaimer
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.velvovik.internal.impl.b_2 as AppOpenUnit

class b_2(private val kind: Int, private val owner: Any, private val target: Any) : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() {
        if (kind == 0) (owner as AppOpenUnit).contentCallback?.onAdShown(AdInfo("AdMob"))
    }

    override fun onAdDismissedFullScreenContent() {
        if (kind == 0) {
            (owner as AppOpenUnit).contentCallback?.apply {
                onComplete()
                onClosed()
            }
        } else {
            (owner as AdManager).rewardedAd = null
            (target as AdRewardClaimer).claimReward()
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        if (kind == 0) (owner as AppOpenUnit).c(adError.message) else (owner as AdManager).rewardedAd = null
    }
}

class f_2(private val manager: AdManager, @JvmField val kind: Int) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        manager.interstitialAd = null
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        manager.interstitialAd = null
    }
}
