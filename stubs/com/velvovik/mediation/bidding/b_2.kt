// Stand-in for the mediation SDK's bid (not rebuilt): its id, currency, price and ad markup.
package com.velvovik.mediation.bidding

class b_2(
    @JvmField val id: String?,
    @JvmField val currency: String?,
    @JvmField val price: Double,
    @JvmField val adMarkup: String?,
    @JvmField val kind: Int
) {
    constructor(price: Double) : this(null, null, price, null, 0)
}
