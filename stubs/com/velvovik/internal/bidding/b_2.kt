// Stand-in for the mediation SDK's bid request writer (not rebuilt): it opens the request and its
// impression (e), the app object (c) and the user object (f); the caller fills and closes them.
package com.velvovik.internal.bidding

import app.ads.AdSize
import org.json.JSONStringer

class b_2(@JvmField val g: AdSize?, private val bundle: String) {
    fun d() = JSONStringer()

    fun e(placementId: String, bidFloor: Double?, currency: String?, writer: JSONStringer) {
        writer.`object`().key("id").value(placementId).key("imp").array().`object`().key("tagid").value(placementId)
        if (bidFloor != null) writer.key("bidfloor").value(bidFloor).key("bidfloorcur").value(currency)
    }

    fun c(name: String, storeUrl: String, writer: JSONStringer) {
        writer.key("app").`object`().key("bundle").value(bundle).key("name").value(name).key("storeurl").value(storeUrl)
    }

    fun f(writer: JSONStringer) {
        writer.key("user").`object`()
    }
}
