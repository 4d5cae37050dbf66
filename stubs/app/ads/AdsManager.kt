// Stand-in for the mediation SDK's manager interface (not rebuilt): what AdsManagerImpl implements.
package app.ads

import android.app.Activity
import app.ads3.InterstitialAdListener
import app.ads3.RewardedListener

interface AdsManager {
    val isShowingAd: Boolean
    val isInterstitialReady: Boolean
    val isRewardedReady: Boolean
    val rewardedState: Any
    fun getUnitId(): String
    fun reload()
    fun loadAds()
    fun showInterstitialAd(activity: Activity, listener: InterstitialAdListener?)
    fun showRewarded(activity: Activity, listener: RewardedListener?)
}
