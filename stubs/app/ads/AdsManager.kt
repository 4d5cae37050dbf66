// Stand-in for the mediation SDK's ads manager (not rebuilt): with no ad network here nothing is
// ever ready, loads find no fill, and a show fails at once through the listener.
package app.ads

import android.app.Activity

interface AdsManager {
    fun isInterstitialReady(): Boolean
    fun loadInterstitial()
    fun showInterstitial(activity: Activity, listener: AdListener)
    fun showInterstitialAd(activity: Activity, listener: AdListener)
    fun isRewardedAdReady(): Boolean
    fun loadRewardedAd()
    fun showRewardedAd(activity: Activity, listener: AdListener)
}

class NoFillAdsManager : AdsManager {
    override fun isInterstitialReady() = false
    override fun loadInterstitial() = Unit
    override fun showInterstitial(activity: Activity, listener: AdListener) = listener.onShowFailed(1001.describeAdError())
    override fun showInterstitialAd(activity: Activity, listener: AdListener) = showInterstitial(activity, listener)
    override fun isRewardedAdReady() = false
    override fun loadRewardedAd() = Unit
    override fun showRewardedAd(activity: Activity, listener: AdListener) = showInterstitial(activity, listener)
}
