// Stand-in for the ad SDK's mediation agent: one ad unit of one network, under its placement id.
package com.velvovik.mediation

import android.app.Activity

abstract class g_2(@JvmField val placementId: String) {
    abstract fun showAd(activity: Activity)

    abstract fun onAdFailedToShow(error: Throwable)

    abstract fun onAdFailedToLoad(message: String?, code: Int, delay: Int)
}
