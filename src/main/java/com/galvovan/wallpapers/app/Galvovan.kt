/*
 * Builds the ad manager once at process start, before any activity runs, and publishes it through
 * a static field.
 */
package com.galvovan.wallpapers.app

import android.app.Application
import app.ads.AdsManager
import app.ads3.AdManagerInitializer
import com.velvovik.internal.impl.AdsManagerImpl
import com.velvovik.internal.impl.InitParams

class Galvovan : Application() {
    override fun onCreate() {
        super.onCreate()
        // Interstitial (2) and rewarded (4) ads; once the manager is ready, the app-open ads.
        adsManager = AdsManagerImpl(InitParams(this, packageName, 6, AdManagerInitializer(this, this)::onInitResult))
    }

    /**
     * Reading adsManager before onCreate has set it throws UninitializedPropertyAccessException.
     */
    companion object {
        // The mediation SDK's manager, which the ad glue uses.
        @JvmStatic
        lateinit var adsManager: AdsManager
    }
}
