/*
 * Receives the result of AdManager.loadRewarded for one AdRewardClaimer. On success it stores the
 * ad, attaches a full-screen callback holding the manager and the claimer, and shows the ad if
 * asked. On failure it clears the stored ad, invokes onWatchAd and dismisses the dialog, the same
 * as a failed show.
 */
package app.ads3

import app.ads2.ActionDispatcher
import app.collections.AdRewardClaimer
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

class RewardedLoadCallback(val manager: AdManager, private val callback: AdRewardClaimer, private val showWhenLoaded: Boolean) : RewardedAdLoadCallback() {
    override fun onAdLoaded(rewardedAd: RewardedAd) {
        manager.rewardedAd = rewardedAd
        rewardedAd.fullScreenContentCallback = com.velvovik.adapters.admob.b_2(2, manager, callback)
        if (showWhenLoaded) manager.rewardedAd!!.show(manager.activity, ActionDispatcher(25))
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        manager.rewardedAd = null
        val sheet = callback.dialog
        sheet.onWatchAd?.invoke()
        sheet.dismiss()
    }
}
