/*
 * Runs when the Google Mobile Ads SDK reports initialization complete. It creates an
 * AdMobAppOpenAdManager only for the ADMOB provider with the preference check false, and it never
 * reads the status argument.
 */
package app.ads3

import android.app.Application
import android.content.Context
import util.getAppPreferences
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

class AdsInitListener(private val context: Context, private val application: Application) : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
        val adProvider = AdManager()
        // Continues only for AdMob and when getAppPreferences(context).f() is false.
        if (adProvider.adType != AdProvider.ADMOB || getAppPreferences(context).f()) return
        AdMobAppOpenAdManager(context,application)
    }
}
