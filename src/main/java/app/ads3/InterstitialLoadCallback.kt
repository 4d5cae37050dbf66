/*
 * Receives the result of AdManager.loadInterstitial. A failure clears manager.interstitialAd. A
 * success stores the ad, attaches a full-screen callback built with the manager, and shows the ad
 * over manager.activity when showWhenLoaded was true.
 */
package app.ads3

import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterstitialLoadCallback(private val manager: AdManager, private val showWhenLoaded: Boolean) : InterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        Log.i("FAN", "Interstitial ad failed: $loadAdError")
        manager.interstitialAd = null
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        Log.i("FAN", "Interstitial ad loaded.")
        manager.interstitialAd = interstitialAd
        interstitialAd.fullScreenContentCallback = com.velvovik.adapters.admob.f_2(manager, 7)
        if (showWhenLoaded) manager.interstitialAd?.show(manager.activity)
    }
}
