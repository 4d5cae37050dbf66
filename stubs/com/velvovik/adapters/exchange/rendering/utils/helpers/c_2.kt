// Stand-in for the ad SDK's rendering internals (MRAID ads, not served): its screen-density and content-type helpers.
package com.velvovik.adapters.exchange.rendering.utils.helpers

import android.content.res.Resources

object c_2 {
    @JvmField val a = Resources.getSystem().displayMetrics.density

    // Whether an MRAID action's content type is a video
    fun l(action: String?) = action != null && action.startsWith("video/")
}
