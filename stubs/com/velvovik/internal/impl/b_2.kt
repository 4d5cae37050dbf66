// Stand-in for the mediation SDK's app-open ad unit (not rebuilt): it loads through its AdMob
// adapter c and reports to its load callback g and its content callback.
package com.velvovik.internal.impl

import android.content.Context
import app.ads.AdFailure
import app.ads.AdListener
import app.ads.AdsManager
import app.ads.LoadAdCallback

class b_2(@JvmField val managerId: String) {
    @JvmField var b: AdsManager? = null

    // The adapter once the network is set up, the context to load in, and the load waiting for both.
    @JvmField var c: com.velvovik.mediation.a_2? = null
    @JvmField var d: Context? = null
    @JvmField var f: Any? = null

    @JvmField var g: LoadAdCallback? = null
    @JvmField var contentCallback: AdListener? = null

    fun h(error: AdFailure) {
        g?.onAdFailedToLoad(error)
    }

    // The ad could not be shown.
    fun c(message: String) {
        contentCallback?.onShowFailed(message)
    }
}
