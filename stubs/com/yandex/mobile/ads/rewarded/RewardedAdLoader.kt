// Stand-in for the Yandex Mobile Ads rewarded ad loader (the SDK is not rebuilt): no ad is served here.
package com.yandex.mobile.ads.rewarded

import com.yandex.mobile.ads.common.AdRequestConfiguration

open class RewardedAdLoader {
    /**
     * Requests nothing and calls no listener, unlike the Yandex SDK's loader, which fetches an ad
     * and reports it to its load listener.
     */
    open fun loadAd(configuration: AdRequestConfiguration) {}
}
