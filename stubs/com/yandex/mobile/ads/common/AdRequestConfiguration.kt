// Stand-in for the Yandex Mobile Ads request configuration (the SDK is not rebuilt).
package com.yandex.mobile.ads.common

class AdRequestConfiguration(val adUnitId: String)
