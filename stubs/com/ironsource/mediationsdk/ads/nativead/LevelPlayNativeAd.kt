// Stand-in for ironSource's native ad (the SDK is not rebuilt): its listener hears a failed load.
package com.ironsource.mediationsdk.ads.nativead

import com.ironsource.mediationsdk.logger.IronSourceError

class LevelPlayNativeAd(@JvmField var listener: ((IronSourceError) -> Unit)? = null) {
    companion object {
        fun b(ad: LevelPlayNativeAd, error: IronSourceError) {
            // Library listeners also receive the ad.
            ad.listener?.invoke(error)
        }
    }
}
