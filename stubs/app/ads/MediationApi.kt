// Stand-in for the mediation SDK's public API (not rebuilt): the show and load callbacks, and its
// error codes.
package app.ads

class AdInfo(val network: String)

// What a full-screen ad reports while it shows; the app's listeners override what they need. They
// name three events twice: onFailed(AdInfo) is onAdShown, onShown() is onAdClicked, onError is
// onShowFailed.
interface AdListener : ads.AdCallback {
    fun onAdShown(ad: AdInfo) = onFailed(ad)
    fun onFailed(adInfo: AdInfo) {}
    fun onAdClicked() = onShown()
    fun onShown() {}
    fun onAdRevenuePaid(ad: AdInfo) {}
    fun onShowFailed(message: String) = onError(message)
    fun onError(error: String) {}
    fun onComplete() {}
    fun onClosed() {}
    override fun onAdFailedToShow(error: AdFailure) = onShowFailed(error.message)
}

interface LoadAdCallback {
    fun onAdLoaded()
    fun onAdFailedToLoad(error: AdFailure)
}

class AdFailure(val code: Int) {
    val message get() = code.describeAdError()
}

fun Int.describeAdError() = when (this) {
    2 -> "No internet connection"
    3 -> "No fill"
    6 -> "Invalid configuration"
    1001 -> "Ad are not ready"
    1002 -> "Manager is disabled"
    2001 -> "Interval not yet passed"
    2002 -> "Ad already displayed"
    else -> "Internal error"
}

object AdErrors {
    @JvmStatic
    fun errorMessage(code: Int) = code.describeAdError()
}

// A consent form the SDK may show before ads; dismissListener hears how it ended.
class ConsentFlow(@JvmField val isEnabled: Boolean = true) {
    @JvmField
    var isTesting = false

    @JvmField
    var dismissListener: ((Int) -> Unit)? = null
}
