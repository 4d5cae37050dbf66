// Stand-in for the mediation SDK's AdMob adapter internals (not rebuilt): the app-open agent c_2,
// which loads an AdMob app-open ad into m, and the native agent j_2 with its ad i_2.
package com.velvovik.adapters.admob

import android.content.Context
import app.ads.AdFailure
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.nativead.NativeAd
import com.velvovik.internal.impl.b_2

class c_2(private val unit: b_2) : com.velvovik.mediation.a_2() {
    @JvmField var m: AppOpenAd? = null

    // The unit's pending load is handed in too; the result goes to the unit's own load callback.
    fun f(context: Context, pending: Any?) {
        val orientation = AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT
        AppOpenAd.load(context, unit.managerId, AdRequest.Builder().build(), orientation, object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                m = ad
                unit.g?.onAdLoaded()
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) = unit.h(AdFailure(3))
        })
    }
}

class i_2(@JvmField val ad: NativeAd)

class j_2(@JvmField val f: Listener) : OnPaidEventListener {
    interface Listener {
        fun setCreativeIdentifier(id: String?)

        fun onNativeAdLoaded(ad: i_2)
    }

    override fun onPaidEvent(value: AdValue) {}
}
