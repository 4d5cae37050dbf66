// Stand-in for Unity Ads' native token generation: the last token is kept in memory.
package com.unity3d.services.ads.token

interface INativeTokenGeneratorListener {
    fun onReady(token: String)
}

object InMemoryTokenStorage {
    @JvmField var token: String? = null

    fun a(value: String) { token = value }
}
