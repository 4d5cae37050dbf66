// Stand-ins for the mediation SDK's agent bases (not rebuilt): a_2 is an ad agent of one network,
// k_2 a native ad that draws itself in a view, BiddingUnit one network's bid request.
package com.velvovik.mediation

import android.view.View
import app.ads.AdSize

abstract class a_2

abstract class k_2 {
    // The height the ad needs, in dp.
    @JvmField var p = 0

    abstract fun d(agent: Any, size: AdSize): View?
}

abstract class BiddingUnit(private val placementId: String) {
    // The bid once the request succeeded.
    @JvmField var q: com.velvovik.mediation.bidding.b_2? = null

    fun getPlacementId() = placementId

    open fun onRequestFailed(message: String, code: Int, delay: Int) {}

    open fun onRequestSuccess() {}
}
