/*
 * Loads and shows interstitial and rewarded ads over activity. showAd branches on adType: the
 * ADMOB path loads through loadInterstitial, while the CAS_AI path shows or reloads through
 * Galvovan.adsManager with interstitialListener. AdMob load results arrive in
 * InterstitialLoadCallback and RewardedLoadCallback, which store the ad back into interstitialAd
 * or rewardedAd.
 */
package app.ads3

import android.app.Activity
import app.collections.AdRewardClaimer
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.galvovan.wallpapers.app.Galvovan
import com.galvovan.wallpaperx.R

class AdManager {
    /**
     * lateinit: every load and show path reads it, so it must be assigned first or
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var activity: Activity
    val adType: AdProvider = AdProvider.CAS_AI
    var interstitialAd: InterstitialAd? = null
    val interstitialListener = InterstitialAdListener()
    var rewardedAd: RewardedAd? = null
    /**
     * Built with this manager so it reads rewardedCallback only when the ad completes or fails to
     * show; with rewardedCallback still null, no reward is claimed.
     */
    val rewardedListener = RewardedListener(this)
    var rewardedCallback: AdRewardClaimer? = null

    // The activity an ad is shown over.
    fun getHostActivity() = activity

    fun showAd(canShow: Boolean) {
        when (adType) {
            AdProvider.ADMOB -> {
                loadInterstitial(canShow)
            }
            AdProvider.CAS_AI -> {
                val adsManager = Galvovan.adsManager
                // Both the canShow false case and the not-ready case end in a new load.
                if (Galvovan.adsManager.isInterstitialReady) {
                    if (canShow) Galvovan.adsManager.showInterstitialAd(
                        activity,
                        interstitialListener
                    ) else Galvovan.adsManager.loadAds()
                } else {
                    Galvovan.adsManager.loadAds()
                }
            }
            else -> {}
        }
    }

    fun loadInterstitial(showWhenLoaded: Boolean) {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(activity,activity.resources.getString(R.string.ad_admob_inter),adRequest,InterstitialLoadCallback(this,showWhenLoaded))
    }

    fun loadRewarded(callback: AdRewardClaimer, showWhenLoaded: Boolean) {
        val adRequest = AdRequest.Builder().build()
        RewardedAd.load(activity,activity.resources.getString(R.string.ad_admob_rewarded),adRequest,RewardedLoadCallback(this, callback, showWhenLoaded))
    }
}
