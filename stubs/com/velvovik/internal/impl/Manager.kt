// Stand-ins for the mediation SDK's manager internals (not rebuilt): how a manager is asked for
// (InitParams), the ad settings, and the manager's posted tasks (ManagerTask, by kind).
package com.velvovik.internal.impl

import android.app.Activity
import android.content.Context
import com.bumptech.glide.l_2
import com.velvovik.internal.RemoteConfig
import com.velvovik.internal.content.FullscreenContent
import com.velvovik.internal.services.n_2
import mediation.MediationHolder
import org.json.JSONObject

// flags: the formats to serve (2 interstitial, 4 rewarded); initializer hears the initial configuration.
class InitParams(@JvmField val context: Context, @JvmField val unitId: String, @JvmField val flags: Int, @JvmField val initializer: ((l_2) -> Unit)?)

class AdsSettingsImpl {
    // Seconds between interstitials, and of ad-free time; -1: the loading mode is not set.
    @JvmField var interstitialInterval = 0
    @JvmField var trialAdFreeInterval = 0
    @JvmField var loadingMode = -1
    @JvmField var loadingTimeout = 10000
    @JvmField var lastInterstitialShown = 0L
}

// 1: set up, with the default configuration (no server sends one); 2, 3: load the ads; 4: show
// content (arg) in activity; 15: tell the listeners the initial configuration; 19: finish set-up.
internal class ManagerTask(
    private val manager: AdsManagerImpl,
    private val kind: Byte,
    private val arg: Any?,
    private val activity: Activity?,
    @JvmField val flags: Int
) : Runnable {
    constructor(manager: AdsManagerImpl, kind: Byte, arg: Any?, flags: Int) : this(manager, kind, arg, null, flags)

    override fun run() {
        when (kind.toInt()) {
            1 -> {
                if ((n_2.n and 1) != 1) n_2.a.c(n_2.a((arg as InitParams).context))
                manager.applyRemoteConfig(RemoteConfig(JSONObject()), null)
            }
            2, 3 -> {
                if ((manager.adTypeFlags and 2) == 2) manager.interstitialAds.load()
                if ((manager.adTypeFlags and 4) == 4) manager.rewardedAds.load()
            }
            4 -> (arg as FullscreenContent).show(activity!!)
            15 -> {
                val config = manager.createBanner()
                var entry = manager._interstitialState.target as MediationHolder?
                while (entry != null) {
                    @Suppress("UNCHECKED_CAST")
                    (entry.primary as (l_2) -> Unit)(config)
                    entry = entry.secondary as MediationHolder?
                }
            }
            19 -> manager.onInitComplete()
        }
    }
}
