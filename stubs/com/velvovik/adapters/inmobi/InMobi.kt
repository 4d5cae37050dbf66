// Stand-in for the mediation SDK's InMobi adapter internals (not rebuilt): the bid unit f_2, its
// bidding agent e_2 (r) and the status code reader h_2.
package com.velvovik.adapters.inmobi

import android.content.Context
import com.inmobi.ads.InMobiAdRequestStatus
import com.velvovik.mediation.BiddingUnit

class f_2(placementId: String) : BiddingUnit(placementId) {
    @JvmField var r: Any? = null

    // The network that won the bid.
    @JvmField var s: String? = null
}

open class e_2 {
    open fun b(context: Context, unit: f_2) {}
}

object h_2 {
    @JvmStatic
    fun a(status: InMobiAdRequestStatus) = status.code
}
