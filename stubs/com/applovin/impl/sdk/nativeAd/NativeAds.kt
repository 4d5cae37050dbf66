// Stand-in for AppLovin's native ad internals (the SDK is not rebuilt).
package com.applovin.impl.sdk.nativeAd

class AppLovinNativeAdImpl

class b_2 {
    companion object {
        @JvmStatic fun e(loader: b_2, ad: AppLovinNativeAdImpl) {}
    }
}
