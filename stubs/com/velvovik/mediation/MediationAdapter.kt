// Stand-in for the mediation SDK's network adapter as AdMediationHolder creates it by class name (not rebuilt).
package com.velvovik.mediation

import com.velvovik.internal.impl.b_2
import com.velvovik.internal.mediation.g_2

abstract class MediationAdapter {
    // The floor price per format (banner, interstitial, rewarded).
    @JvmField val adTypeECPM = FloatArray(3)
    private var appId = ""
    val isEarlyInit = false

    fun getAppID() = appId

    fun setAppID(id: String) {
        appId = id
    }

    fun prepareSettings(settings: g_2) {}

    fun initialize() {}

    abstract fun initialize(unit: b_2)
}
