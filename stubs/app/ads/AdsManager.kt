// Stand-in for the mediation SDK's manager interface (not rebuilt): what AdsManagerImpl implements, and
// AdMediationHolder as a manager that loads and shows nothing; the defaults are for a manager that
// loads each format on its own.
package app.ads

import android.app.Activity
import app.ads3.InterstitialAdListener
import app.ads3.RewardedListener
import events.AdLoadEvents

interface AdsManager {
    val isShowingAd: Boolean get() = false
    val isInterstitialReady: Boolean
    val isRewardedReady: Boolean
    val rewardedState: Any? get() = null
    fun getUnitId(): String
    fun reload() = loadAds()
    fun loadAds() {
        loadInterstitial()
        loadRewarded()
    }
    fun showInterstitialAd(activity: Activity, listener: InterstitialAdListener?)
    fun showRewarded(activity: Activity, listener: RewardedListener?)
    fun isBannerReady() = false
    fun loadInterstitial() {}
    fun loadRewarded() {}
    fun getLoadEvents(): AdLoadEvents? = null
}
