// Stand-in for the mediation SDK's settings of one network (not rebuilt): its name (a), its JSON settings (c()) and
// the tag it logs under (a()).
package com.velvovik.internal.mediation

import org.json.JSONObject

class g_2(@JvmField val a: String, private val settings: JSONObject) {
    fun a() = "CAS.AI.$a"

    fun c() = settings
}
