// Stand-in for ironSource's Yandex rewarded adapter helper (the SDK is not rebuilt): starts a load.
package com.ironsource.adapters.yandex.rewardedvideo

import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.rewarded.RewardedAdLoader

object b_2 {
    fun b(loader: RewardedAdLoader, configuration: AdRequestConfiguration) = loader.loadAd(configuration)
}
