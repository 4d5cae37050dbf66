// Stand-in for the mediation SDK's internal ad API (not rebuilt): the show callback its manager
// reports to, the ad formats, its errors and load timeout, and its consent flow (the public one).
package ads

import app.ads.AdFailure

interface AdCallback {
    fun onAdFailedToShow(error: AdFailure)
}

enum class AdType { Banner, Interstitial, Rewarded }

typealias ConsentFlow = app.ads.ConsentFlow

object AdsUtils {
    @JvmStatic
    fun createError(code: Int) = AdFailure(code)

    @JvmStatic
    fun getLoadingTimeout(settings: Any) = (settings as com.velvovik.internal.impl.AdsSettingsImpl).loadingTimeout
}
