// Stand-in for the ad SDK's rendering internals (MRAID ads, not served): its in-app browser activity (AdBrowserActivity) and URL handler (b_2).
package com.velvovik.adapters.exchange.rendering.views.browser

import android.app.Activity

open class AdBrowserActivity : Activity()

open class b_2(@JvmField val a: Activity?) {
    @JvmField var b = false

    companion object {
        @JvmField val c = "AdBrowserActivity"
    }
}
