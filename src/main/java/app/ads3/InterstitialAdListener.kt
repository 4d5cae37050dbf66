/*
 * Logs interstitial events from Galvovan.adsManager under the CAS tag, as passed in
 * AdManager.showAd. onComplete does nothing, and a failed show only logs, leaving any reload to a
 * later showAd call.
 */
package app.ads3

import android.util.Log
import app.ads.AdInfo
import app.ads.AdListener

class InterstitialAdListener : AdListener {
    override fun onAdClicked() {
        Log.d("CAS", "Interstitial Ad received Click")
    }

    override fun onAdRevenuePaid(ad: AdInfo) {
        Log.d("CAS", "Interstitial Ad revenue paid from ${ad.network}")
    }

    override fun onAdShown(ad: AdInfo) {
        Log.d("CAS", "Interstitial Ad shown from ${ad.network}")
    }

    override fun onClosed() {
        Log.d("CAS", "Interstitial Ad received Close")
    }

    override fun onComplete() {
    }

    override fun onShowFailed(message: String) {
        Log.e("CAS", "Interstitial Ad show failed: $message")
    }
}
