// Stand-in for Mintegral's bidding answers (the SDK is not rebuilt).
package com.mbridge.msdk.mbbid.out

import android.content.Context

/**
 * Holds a bid's fields; sendLossNotice here is empty, unlike Mintegral's.
 */
class BidLossCode private constructor(val code: Int) {
    companion object {
        @JvmStatic
        fun bidPriceNotHighest() = BidLossCode(102)
    }
}

class BidResponsed(private val price: String, private val bidToken: String?, private val bidId: String, private val cur: String) {
    fun getPrice() = price

    fun getBidToken() = bidToken

    fun getBidId() = bidId

    fun getCur() = cur

    fun sendLossNotice(context: Context, code: BidLossCode) {}
}
