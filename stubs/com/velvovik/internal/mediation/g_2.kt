// Stand-in for the mediation SDK's settings of one network in the remote configuration (not rebuilt): its name (a,
// networkId), its JSON settings (c()), the tag it logs under (a()) and its waterfall once built.
package com.velvovik.internal.mediation

import org.json.JSONObject

class g_2(@JvmField val a: String, private val settings: JSONObject) {
    val networkId get() = a
    var waterfall: Any? = null

    fun a() = "CAS.AI.$a"

    fun c() = settings
}
