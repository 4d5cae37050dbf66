// Stand-in for AppLovin's full-screen ad activity (the SDK is not rebuilt).
package com.applovin.adview

import android.app.Activity

class AppLovinFullscreenActivity : Activity() {
    companion object {
        @JvmStatic
        fun a(activity: AppLovinFullscreenActivity, delay: Long) {}
    }
}
