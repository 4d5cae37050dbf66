// Stand-in for the mediation SDK's utilities (not rebuilt): how long until the next interstitial may
// show (ms), and error logging.
package util

import android.util.Log
import com.velvovik.internal.impl.AdsSettingsImpl
import core.SdkGlobals

object Utils {
    @JvmStatic
    fun getInterstitialDelay(): Int {
        val settings = SdkGlobals.settings as AdsSettingsImpl
        val next = settings.lastInterstitialShown + settings.interstitialInterval * 1000L
        return (next - System.currentTimeMillis()).coerceAtLeast(0).toInt()
    }

    @JvmStatic
    fun logError(error: Throwable, message: String, cause: Throwable) {
        Log.e("CAS.AI", message + error, cause)
    }
}
