// Stand-in for the mediation SDK's services (not rebuilt): n_2 is the registry under its R8 name (m:
// debug logging; bit 0 of n: set up, h then holds the context service; b: the network adapters,
// the first commit's AdMediationHolder of kind 16), and SdkRuntime the same services under their
// own names, with the network, privacy and consent state.
package com.velvovik.internal.services

import android.content.Context
import ads.mediation.AdMediationHolder
import java.lang.ref.WeakReference

object n_2 {
    @JvmField var m = false
    @JvmField var n = 0
    @JvmField var h: Any? = null
    @JvmField val a = Setup()
    @JvmField val b = AdMediationHolder(16)

    @JvmStatic
    fun a(context: Context) = ContextService(context.applicationContext)

    class Setup {
        fun c(service: ContextService) {
            h = service
            n = n or 1
        }
    }
}

class ContextService(@JvmField val context: Context?) {
    fun getAppContext() = context!!

    fun c() = getAppContext()
}

typealias e_2 = ContextService

class IPTask(@JvmField val network: SdkRuntime.NetworkSettings, @JvmField val kind: Int) : Runnable {
    // No outside address service is asked here.
    override fun run() {}
}

object SdkRuntime {
    @JvmField val managers = HashMap<String, WeakReference<*>>()
    @JvmField var debugMode = false
    @JvmField var testAdMode = false
    @JvmField var updateInterval = 0
    @JvmField val networkSettings = NetworkSettings()
    @JvmField val services = ServiceSettings()
    @JvmField val privacySettings = PrivacySettings()
    @JvmField val consentManager = com.velvovik.internal.consent.c_2()
    @JvmField val adapterHolder = n_2.b

    val contextService get() = n_2.h

    @JvmStatic fun isTestAdMode() = testAdMode

    // Whether initialization must wait (for the consent form); nothing waits here.
    @JvmStatic fun deferUntilReady(task: Runnable) = false

    class NetworkSettings {
        @JvmField var ipv4: String? = null
        @JvmField var ipv6: String? = null
        @JvmField var countryIso3: String? = null
        @JvmField var tag: String? = null
        @JvmField var subTag: String? = null
        @JvmField var includedKeys: HashSet<String>? = null
        @JvmField var excludedKeys: HashSet<String>? = null
        @JvmField var extraKeys: HashSet<String>? = null
    }

    class ServiceSettings {
        @JvmField var flags = 4
        @JvmField var revenuePrecision = 1f
        @JvmField var exchangeSettings: ExchangeSettings? = null

        fun updateFyber() {}
    }

    class ExchangeSettings(@JvmField var id: String?)

    // consentStatus and audienceStatus: 0 not set, 1 yes (audience: children), 2 no.
    class PrivacySettings {
        @JvmField var privacyPolicy: String? = null
        @JvmField var consentStatus = 0
        @JvmField var audienceStatus = 0

        fun isRestricted() = audienceStatus == 1
    }
}
