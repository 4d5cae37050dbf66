// Stand-in for the mediation SDK's AdMob network adapter (not rebuilt): setting it up gives the
// app-open unit its agent and starts the load that waited for it.
package com.velvovik.adapters

import ads.dispatch.DispatchRunnable
import com.velvovik.adapters.admob.c_2
import com.velvovik.internal.impl.b_2
import com.velvovik.mediation.MediationAdapter
import com.velvovik.sdk.base.a_2

class AdMobAdapter : MediationAdapter() {
    override fun initialize(unit: b_2) {
        val agent = c_2(unit)
        unit.c = agent
        a_2.e(DispatchRunnable(unit, agent, unit.d, 8))
    }
}
