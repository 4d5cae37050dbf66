// Stand-in for an ad renderer model of the CAS ("velvovik") SDK; R8 also uses it as a pair (b, c).
package com.velvovik.adapters.exchange.rendering.models.internal

class b_2(@JvmField val b: Any? = null, @JvmField val c: Any? = null)
