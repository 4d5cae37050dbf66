// Stand-in for InMobi's public API types (the SDK is not rebuilt): a request's status and a loaded
// ad's bid.
package com.inmobi.ads

import org.json.JSONObject

class InMobiAdRequestStatus(val code: Int, val message: String?)

class AdMetaInfo(val bid: Double, val bidInfo: JSONObject)
