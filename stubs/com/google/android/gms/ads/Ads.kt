// Stand-in for Google Mobile Ads (play-services-ads is not served): requests, errors and the
// full-screen and reward callbacks. Loads answer loaded and shows answer shown, then dismissed.
package com.google.android.gms.ads

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

open class AdError(val code: Int, val message: String) {
    override fun toString() = "AdError(code=$code, message=$message)"
}

class LoadAdError(code: Int, message: String) : AdError(code, message)

abstract class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
    open fun onAdShowedFullScreenContent() {}
}

fun interface OnPaidEventListener {
    fun onPaidEvent(value: AdValue)
}

class AdValue

class ResponseInfo(val responseId: String?)

// The ad shown in full screen: what every format here shares.
abstract class FullScreenAd(val adUnitId: String) {
    var fullScreenContentCallback: FullScreenContentCallback? = null
    // No revenue is paid here, so the listener is never called.
    fun setOnPaidEventListener(listener: OnPaidEventListener?) {}

    /**
     * Ignored in this stub, while Google Mobile Ads uses it to hide the system bars while the ad
     * shows.
     */
    fun setImmersiveMode(immersive: Boolean) {}

    protected fun present(reward: (() -> Unit)?) {
        fullScreenContentCallback?.onAdShowedFullScreenContent()
        reward?.invoke()
        fullScreenContentCallback?.onAdDismissedFullScreenContent()
    }
}

abstract class AdLoadCallback<T> {
    open fun onAdLoaded(ad: T) {}
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
}
