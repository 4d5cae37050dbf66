/*
 * Logs rewarded ad events under the CAS tag and acts on manager.rewardedCallback, which it reads
 * at event time. Completion calls claimReward, and a failed show invokes the dialog's onWatchAd,
 * if set, and then dismisses the dialog. With no callback assigned, both cases only log.
 */
package app.ads3

import android.util.Log
import app.ads.AdInfo
import app.ads.AdListener

class RewardedListener(private val manager: AdManager) : AdListener {
    override fun onAdClicked() {
        Log.d("CAS", "Rewarded Ad received Click")
    }

    override fun onAdRevenuePaid(ad: AdInfo) {
        Log.d("CAS", "Rewarded Ad revenue paid from ${ad.network}")
    }

    override fun onAdShown(ad: AdInfo) {
        Log.d("CAS", "Rewarded Ad shown from ${ad.network}")
    }

    override fun onClosed() {
        Log.d("CAS", "Rewarded Ad received Close")
    }

    override fun onComplete() {
        Log.d("CAS", "Rewarded Ad received Complete")
        (manager.rewardedCallback)?.claimReward()
    }

    override fun onShowFailed(message: String) {
        Log.e("CAS", "Rewarded Ad show failed: $message")
        manager.rewardedCallback?.let {
            val sheet = it.dialog
            sheet.onWatchAd?.invoke()
            sheet.dismiss()
        }
    }
}
