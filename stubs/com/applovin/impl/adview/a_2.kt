// Stand-in for AppLovin's ad view controller internals (the SDK is not rebuilt).
package com.applovin.impl.adview

import android.view.MotionEvent
import android.webkit.WebView
import com.applovin.sdk.AppLovinAd

class a_2 {
    companion object {
        @JvmStatic fun q(controller: a_2, ad: AppLovinAd) {}
        @JvmStatic fun n(controller: a_2, webView: WebView) {}
        @JvmStatic fun e(controller: a_2, event: MotionEvent) {}
        @JvmStatic fun m(controller: a_2?, url: String?, type: String?) {}
    }
}
