// Stand-in for the mediation SDK's remote configuration (not rebuilt): read from its JSON, with the
// SDK's defaults for what is missing (-1: not set). No server sends one here. a_2 is its R8 name.
package com.velvovik.internal

import com.velvovik.internal.mediation.g_2
import org.json.JSONArray
import org.json.JSONObject

typealias a_2 = RemoteConfig

class RemoteConfig(private var json: JSONObject) {
    @JvmField var isInitialized = false

    fun apply(other: RemoteConfig) {
        json = other.json
    }

    private fun text(key: String) = json.optString(key).ifEmpty { null }

    private fun keys(key: String) = json.optJSONArray(key)?.let { a -> List(a.length()) { a.getString(it) } }

    private fun floors(key: String) = json.optJSONArray(key)?.let { a -> FloatArray(a.length()) { a.getDouble(it).toFloat() } }

    val updateInterval get() = json.optInt("updateInterval")
    val ip get() = text("ip")
    val countryIso3 get() = text("countryIso3")
    val country get() = text("country")
    val tag get() = text("tag")
    val subTag get() = text("subTag")
    val includedKeys get() = keys("includedKeys")
    val excludedKeys get() = keys("excludedKeys")
    val extraKeys get() = keys("extraKeys")
    val bannerRefreshInterval get() = json.optInt("bannerRefreshInterval", -1)
    val interstitialInterval get() = json.optInt("interstitialInterval", -1)
    val trialAdFreeInterval get() = json.optInt("trialAdFreeInterval", -1)
    val serviceFlags get() = json.optInt("serviceFlags")
    val revenueSharePercent get() = json.optInt("revenueSharePercent", -1)
    val exchangeId get() = text("exchangeId")
    val privacyPolicy get() = text("privacyPolicy")
    val privacyFlags get() = json.optInt("privacyFlags")
    val consentMode get() = json.optInt("consentMode", -1)
    val bannerFloors get() = floors("bannerFloors")
    val interstitialFloors get() = floors("interstitialFloors")
    val rewardedFloors get() = floors("rewardedFloors")
    // The AdMob app id and the AppLovin SDK key.
    val h get() = text("admobAppId")
    val j get() = text("appLovinKey")

    // Each network's settings, with its name under "id".
    val networks get() = (json.optJSONArray("networks") ?: JSONArray()).let { a -> List(a.length()) { a.getJSONObject(it).let { n -> g_2(n.getString("id"), n) } } }
}
