package com.galvovan.wallpapers.app

import android.app.Application
import app.ads.AdsManager
import app.ads.NoFillAdsManager
import com.androidnetworking.AndroidNetworking

class Galvovan : Application() {
    override fun onCreate() {
        super.onCreate()
        AndroidNetworking.initialize(applicationContext)
    }

    companion object {
        // The mediation SDK's manager, which the ad glue reaches through t_2.Q().
        @JvmStatic
        val adsManager: AdsManager = NoFillAdsManager()
    }
}
