// Stand-in for the mediation SDK's internal ad API (not rebuilt): the show callback its manager
// reports to, the ad formats, its error factory, and its consent flow (the public one).
package ads

import app.ads.AdFailure

interface AdCallback {
    fun onAdFailedToShow(error: AdFailure)
}

enum class AdType { Banner, Interstitial, Rewarded }

typealias ConsentFlow = app.ads.ConsentFlow
