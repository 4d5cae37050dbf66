// Stand-in for AppLovin's postback internals (the SDK is not rebuilt).
package com.applovin.impl.sdk.network

import com.applovin.sdk.AppLovinPostbackListener

class d_2

class b_2 {
    companion object {
        @JvmStatic fun e(service: b_2?, request: d_2?, listener: AppLovinPostbackListener?) {}
    }
}
