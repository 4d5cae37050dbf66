// Stand-in for the mediation SDK's Yandex adapter internals (not rebuilt): the bid unit b_2 (o is
// its ad type bit), the native ad d_2 and the banner agent e_2.
package com.velvovik.adapters.yandex

import android.content.Context
import android.view.View
import app.ads.AdSize
import com.velvovik.mediation.BiddingUnit
import com.velvovik.mediation.k_2
import com.yandex.mobile.ads.nativeads.NativeAd

class b_2(placementId: String, @JvmField val o: Int, @JvmField val u: String) : BiddingUnit(placementId) {
    // Sends the bid request body; there is no exchange to answer here.
    fun n(url: String, body: String) {}
}

class d_2(@JvmField val ad: NativeAd, private val context: Context) : k_2() {
    override fun d(agent: Any, size: AdSize): View? = View(context)
}

class e_2(private val size: AdSize) {
    @JvmField var view: View? = null

    fun getSize() = size

    fun setView(view: View?) {
        this.view = view
    }

    fun onAdFailedToLoad(message: String, code: Int, delay: Int) {}
}
