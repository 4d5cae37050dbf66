// Stand-in for the mediation SDK's waterfalls (not rebuilt): a controller loads one ad of its format
// (every load here answers loaded) and shows it once: shown, completed, closed.
package com.velvovik.internal.mediation

import android.app.Activity
import ads.AdCallback
import ads.AdType
import app.ads.AdFailure
import app.ads.AdInfo
import app.ads.AdListener
import app.ads.AdsManager
import com.velvovik.internal.RemoteConfig
import com.velvovik.internal.impl.AdsSettingsImpl
import core.SdkGlobals

class MediationController(@JvmField val type: AdType, config: RemoteConfig, floors: FloatArray, banner: BannerMediation?) {
    @JvmField var manager: AdsManager? = null
    private var loaded = false

    fun isAdReady(manager: AdsManager) = loaded

    fun update(config: RemoteConfig, floors: FloatArray?) = this

    fun load() {
        loaded = true
    }

    fun show(activity: Activity, listener: AdCallback?) {
        if (!loaded) return listener?.onAdFailedToShow(AdFailure(1001)) ?: Unit
        loaded = false
        if (type == AdType.Interstitial) (SdkGlobals.settings as AdsSettingsImpl).lastInterstitialShown = System.currentTimeMillis()
        (listener as? AdListener)?.apply {
            onAdShown(AdInfo(type.name))
            onComplete()
            onClosed()
        }
    }
}

class BannerMediation {
    fun update(config: RemoteConfig, floors: FloatArray?) = this
}
