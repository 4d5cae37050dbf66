// Stand-in for the mediation SDK's services (not rebuilt): n_2 is the registry under its R8 name (m:
// debug logging; bit 0 of n: set up, h then holds the context service; b: the network adapters,
// found by class name as the SDK does, so a network whose adapter is not built in has none), and
// SdkRuntime the same services under their own names, with the network, privacy and consent state.
package com.velvovik.internal.services

import android.content.Context
import com.velvovik.internal.RemoteConfig
import com.velvovik.internal.impl.b_2
import java.lang.ref.WeakReference

object n_2 {
    @JvmField var m = false
    @JvmField var n = 0
    @JvmField var h: Any? = null
    @JvmField val a = Setup()
    @JvmField val b = Adapters()

    @JvmStatic
    fun a(context: Context) = ContextService(context.applicationContext)

    class Setup {
        fun c(service: ContextService) {
            h = service
            n = n or 1
        }
    }

    class Adapters {
        @JvmField val adapters = HashMap<String, NetworkAdapter?>()

        fun P(network: String) = adapters.getOrPut(network) {
            try {
                Class.forName("com.velvovik.adapters.${network.lowercase()}.${network}Adapter").newInstance() as NetworkAdapter
            } catch (e: ClassNotFoundException) {
                null
            }
        }

        fun findHolderByPriority(networkId: String) = P(networkId)

        fun applyInstanceConfig(pool: RemoteConfig.NetworkPool, config: RemoteConfig, holder: NetworkAdapter) {
            holder.settings = pool
        }
    }
}

abstract class NetworkAdapter {
    // The floor price per format (banner, interstitial, rewarded) and the network's settings.
    @JvmField val adTypeECPM = FloatArray(3)
    @JvmField var settings: Any? = null
    open val isEarlyInit = false

    open fun initialize() {}

    abstract fun initialize(unit: b_2)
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
