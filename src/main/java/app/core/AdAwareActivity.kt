package app.core

import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.galvovan.wallpapers.app.Galvovan
import util.getAppPreferences
import app.ads3.AdManager

/**
 * Activity base that sets up the ad helper and, unless the app was purchased,
 * shows an interstitial ad after an activity result on every third ad position.
 */
abstract class AdAwareActivity : BillingActivity() {

    lateinit var adsUtil: AdManager

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.i("FAN", "$requestCode")
        // adPosition is only read here. A default of 0 and every multiple of 3 pass the check.
        val adPosition = getAppPreferences(this).prefs.getInt("adPosition", 0)
        if (adPosition % 3 == 0)
        {
            Log.i("FAN","Showing ad")
            if (!getAppPreferences(this).isPurchased())
            {
                // Ordinal 0 shows the loaded interstitial only if one exists, 1 goes through
                // Galvovan.adsManager, and any other ad type shows nothing.
                when (adsUtil.adType.ordinal) {
                    0 -> adsUtil.interstitialAd?.show(adsUtil.activity)
                    1 -> Galvovan.adsManager.showInterstitialAd(adsUtil.activity, adsUtil.interstitialListener)
                }

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // adsUtil is lateinit, so it must be set here before onActivityResult reads it.
        adsUtil = AdManager()
        adsUtil.activity = this
        if (!getAppPreferences(this).isPurchased()) {
            adsUtil.showAd(false)
        }
    }
}
