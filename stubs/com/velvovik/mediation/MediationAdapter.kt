// Stand-in for the mediation SDK's network adapter as AdMediationHolder creates it by class name (not rebuilt).
package com.velvovik.mediation

import com.velvovik.internal.mediation.g_2

interface MediationAdapter {
    fun getAppID(): String

    fun setAppID(id: String)

    fun prepareSettings(settings: g_2)
}
