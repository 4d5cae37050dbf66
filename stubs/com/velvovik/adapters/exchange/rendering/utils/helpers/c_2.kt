// Stand-in for the ad SDK's rendering internals (MRAID ads, not served): its screen-density helper.
package com.velvovik.adapters.exchange.rendering.utils.helpers

import android.content.res.Resources

object c_2 {
    @JvmField val a = Resources.getSystem().displayMetrics.density
}
