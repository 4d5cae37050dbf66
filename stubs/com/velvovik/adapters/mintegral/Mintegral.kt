// Stand-in for the mediation SDK's Mintegral adapter internals (not rebuilt): the banner agent c_2,
// the native ad b_2 made from a campaign, and the bid unit d_2.
package com.velvovik.adapters.mintegral

import android.content.Context
import android.view.View
import app.ads.AdSize
import com.mbridge.msdk.mbbid.out.BidResponsed
import com.mbridge.msdk.out.Campaign
import com.velvovik.mediation.BiddingUnit
import com.velvovik.mediation.k_2

class c_2(@JvmField val size: AdSize) {
    // The pending request, the view and the ad it shows.
    @JvmField var v: Any? = null
    @JvmField var w: View? = null
    @JvmField var u: b_2? = null
}

class b_2(campaign: Campaign, @JvmField val request: Any?, @JvmField val agent: c_2) : k_2() {
    override fun d(agent: Any, size: AdSize): View? = null
}

class d_2(placementId: String, @JvmField val x: Context) : BiddingUnit(placementId) {
    @JvmField val u = Handler()
    @JvmField var w: BidResponsed? = null

    class Handler {
        @JvmField var bidToken: String? = null

        fun setBidToken(token: String) {
            bidToken = token
        }
    }
}
