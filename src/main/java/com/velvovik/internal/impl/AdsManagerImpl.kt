/*
 * Coordinates one ad unit's interstitial, rewarded and banner mediation, driven by a remote
 * configuration. Construction registers the manager globally and posts a ManagerTask.
 * applyRemoteConfig later stores the config and copies its network, settings, service, privacy and
 * consent values into SdkRuntime and SdkGlobals. It then calls onInitComplete, which pushes floors
 * into adapters, rebuilds the banner and fullscreen controllers and sets initialized. adTypeFlags
 * gates placements: bit 0x2 enables interstitial and bit 0x4 enables rewarded. Show calls are not
 * run inline; they are posted to TaskRunner as a ManagerTask carrying a FullscreenContent.
 */
package com.velvovik.internal.impl

import android.app.Activity
import android.content.Context
import android.util.Log
import ads.AdCallback
import app.ads.AdSize
import ads.AdType
import app.ads.AdsManager
import ads.AdsUtils
import ads.ConsentFlow
import app.ads3.InterstitialAdListener
import app.ads3.RewardedListener
import com.velvovik.internal.RemoteConfig
import com.velvovik.internal.content.FullscreenContent
import com.velvovik.internal.mediation.BannerMediation
import com.velvovik.internal.mediation.MediationController
import com.velvovik.internal.services.ContextService
import com.velvovik.internal.services.IPTask
import com.velvovik.internal.services.SdkRuntime
import com.velvovik.sdk.base.TaskRunner
import core.SdkGlobals
import app.dispatch3.TypedDispatcher
import ads.mediation.AdMediationHolder
import com.velvovik.mediation.MediationAdapter
import java.lang.ref.WeakReference
import java.util.HashSet
import java.util.Locale
import org.json.JSONObject
import app.dispatch.DispatchTask
import util.Utils

internal class AdsManagerImpl(
    settings: InitParams
) : AdsManager {

    /**
     * Volatile so that a write made during onInitComplete is seen by readers on other threads.
     */
    @Volatile
    @JvmField
    var initialized: Boolean = false

    @JvmField
    var fragment: androidx.fragment.app.f_2? = null

    /**
     * Placement bit mask from the init params; for example 6 (0b110) enables both interstitial
     * (0x2) and rewarded (0x4).
     */
    @JvmField
    var adTypeFlags: Int = settings.flags

    /**
     * Last state string passed to applyRemoteConfig, used there to skip a repeated call with the
     * same state.
     */
    @JvmField
    var configState: String? = null

    /**
     * Banner controllers keyed by requested size; onInitComplete replaces this with a freshly
     * built map rather than mutating it.
     */
    @JvmField
    var units: HashMap<AdSize, BannerMediation> = HashMap()

    @JvmField
    val unitId: String = settings.unitId

    @JvmField
    val _interstitialState = TypedDispatcher(28, 0)

    @JvmField
    val _rewardedState = TypedDispatcher(28, 0)

    /**
     * Starts empty and is replaced or merged by applyRemoteConfig; the controllers below capture
     * this initial instance until onInitComplete rebuilds them.
     */
    @JvmField
    var remoteConfig = RemoteConfig(JSONObject())

    @JvmField
    var interstitialAds = MediationController(
        AdType.Interstitial, remoteConfig, FloatArray(0), null
    )

    @JvmField
    var rewardedAds = MediationController(
        AdType.Rewarded, remoteConfig, FloatArray(0), null
    )

    override val isShowingAd: Boolean
        get() = FullscreenContent.foreground != null

    /**
     * Ready only when the placement bit is set, no interstitial delay remains, and the controller
     * reports a loaded ad.
     */
    override val isInterstitialReady: Boolean
        get() = (adTypeFlags and 0x2) == 0x2
                && Utils.getInterstitialDelay() < 1 && interstitialAds.isAdReady(this)

    /**
     * Rewarded readiness falls back to the interstitial controller, so it can be true with no
     * rewarded ad loaded.
     */
    override val isRewardedReady: Boolean
        get() = (adTypeFlags and 0x4) == 0x4
                && (rewardedAds.isAdReady(this)
                || interstitialAds.isAdReady(this))

    override val rewardedState: TypedDispatcher
        get() = _rewardedState

    /**
     * Wires both controllers and SdkGlobals to this instance before any task runs, so posted work
     * can reach the manager.
     */
    init {
        val initializer = settings.initializer
        if (initializer != null) {
            _interstitialState.addEntry(initializer)
        }
        interstitialAds.manager = this
        rewardedAds.manager = this
        SdkGlobals.manager = this

        // Held weakly under unitId so the global registry does not keep the manager alive.
        SdkRuntime.managers[unitId] = WeakReference(this)

        TaskRunner.post(ManagerTask(this, 1.toByte(), settings, 4))
    }

    /**
     * A non-null state equal to configState returns at once, so duplicate deliveries are ignored;
     * a null state never matches.
     */
    fun applyRemoteConfig(config: RemoteConfig?, state: String?) {
        if (state != null && state == configState) return
        configState = state
        // Test ad mode merges the new config into the current one, while normal mode replaces it
        // outright.
        if (config != null) {
            if (SdkRuntime.debugMode) {
                Log.println(Log.DEBUG, "AdMediator", "Initialization: apply new remote configuration")
            }
            if (SdkRuntime.isTestAdMode()) remoteConfig.apply(config)
            else remoteConfig = config
        } else if (state == "Connection failed") {
            if (_interstitialState.target != null) {
                TaskRunner.postDelayed(
                    0L, ManagerTask(
                        this, 15.toByte(), null, 6
                    )
                )
            }
            return
        }

        val data = remoteConfig
        val updateInterval = data.updateInterval
        if (updateInterval > 0) {
            SdkRuntime.updateInterval = updateInterval
        }

        val network = SdkRuntime.networkSettings
        // A colon marks an IPv6 literal; anything else is stored as IPv4.
        data.ip?.let {
            if (it.contains(':')) network.ipv6 = it
            else network.ipv4 = it
        }
        val countryIso3 = data.countryIso3
        if (countryIso3 != null) {
            network.countryIso3 = countryIso3
        } else {
            // Without an ISO3 code, the two-letter country is converted via Locale; an unknown
            // code throws (MissingResourceException), which is logged and leaves countryIso3 null.
            val country = data.country
            if (!country.isNullOrEmpty()) {
                val iso3Country: String? = try {
                    Locale("en", country).isO3Country
                } catch (e: Throwable) {
                    Utils.logError(e, "Convert Country ISO code 2 to 3: ", e)
                    null
                }
                network.countryIso3 = iso3Country
            }
        }
        data.tag?.let { network.tag = it }
        data.subTag?.let { network.subTag = it }
        // Key sets are merged into any existing sets rather than replacing them, so keys from
        // earlier configs persist.
        data.includedKeys?.let {
            if (network.includedKeys == null) network.includedKeys = HashSet()
            network.includedKeys?.addAll(it)
        }
        data.excludedKeys?.let {
            if (network.excludedKeys == null) network.excludedKeys = HashSet()
            network.excludedKeys?.addAll(it)
        }
        data.extraKeys?.let {
            if (network.extraKeys == null) network.extraKeys = HashSet()
            network.extraKeys?.addAll(it)
        }
        // Only when no address is known from any source is a background lookup started.
        if (network.ipv4 == null && network.ipv6 == null) {
            try {
                TaskRunner.postBackground(IPTask(network, 2))
            } catch (e: Throwable) {
                Utils.logError(e, "Call public API to find global IP: ", e)
            }
        }

        val adsSettings = SdkGlobals.settings as AdsSettingsImpl
        val context = (SdkRuntime.contextService as ContextService).context
        if (context != null) {
            try {
                val preferences = context.getSharedPreferences(
                    "com.cleversolutions.ads.file", Context.MODE_PRIVATE
                )
                val editor = preferences.edit()
                if (data.bannerRefreshInterval > -1 && SdkRuntime.debugMode) {
                    Log.println(
                        Log.DEBUG, "AdMediator", "AdsSettings [Remote Settings] " +
                                "Banner Ads refresh interval changed to ${data.bannerRefreshInterval} sec"
                    )
                }
                if (data.interstitialInterval > -1) {
                    adsSettings.interstitialInterval = data.interstitialInterval
                    if (SdkRuntime.debugMode) {
                        Log.println(
                            Log.DEBUG, "AdMediator", "AdsSettings [Remote Settings] " +
                                    "Interstitial Ads interval changed to ${data.interstitialInterval} sec"
                        )
                    }
                }
                if (data.trialAdFreeInterval > -1) {
                    adsSettings.trialAdFreeInterval = data.trialAdFreeInterval
                    if (SdkRuntime.debugMode) {
                        Log.println(
                            Log.DEBUG, "AdMediator", "AdsSettings [Remote Settings] " +
                                    "Trial Ad Free interval changed to ${data.trialAdFreeInterval} sec"
                        )
                    }
                }
                // A configured loading mode (0 or above) is persisted; otherwise the saved value
                // is restored, defaulting to -1.
                val loadMode = adsSettings.loadingMode
                if (loadMode > -1) {
                    editor.putInt("pref_load_mode", loadMode)
                } else {
                    adsSettings.loadingMode = preferences.getInt("pref_load_mode", -1)
                }
                editor.apply()
            } catch (e: Throwable) {
                Utils.logError(e, "Edit AdMediator Prefs failed: ", e)
            }
        }

        with(SdkRuntime.services) {
            // Service flags are taken from the config only while they still hold 4; in test ad
            // mode bit 8 is forced on.
            if (flags == 4) {
                flags = data.serviceFlags
                if (SdkRuntime.isTestAdMode()) flags = flags or 8
            }
            data.revenueSharePercent.let {
                // The share is a percentage; for example 30 gives revenuePrecision 0.7. Values
                // outside 0..100 are ignored.
                if (it in 0..100) {
                    revenuePrecision = 1.0f - it / 100f
                }
            }
            data.exchangeId?.let {
                exchangeSettings?.id = it
            }
            updateFyber()
        }

        val privacy = SdkRuntime.privacySettings
        data.privacyPolicy?.let {
            if (SdkRuntime.debugMode) {
                Log.d("AdMediator", "Server apply privacy policy: $it")
            }
            privacy.privacyPolicy = it
        }
        val privacyFlags = data.privacyFlags
        // Server flags fill consent only when it is still 0 (unset): bit 1 enables the override
        // and bit 2 picks 1 over 2. For example, 0b0011 sets 1 and 0b0001 sets 2. Bits 4 and 8 do
        // the same for audienceStatus.
        if (privacy.consentStatus == 0 && (privacyFlags and 1) == 1) {
            privacy.consentStatus = if ((privacyFlags and 2) == 2) 1 else 2
        }
        if (privacy.audienceStatus == 0 && (privacyFlags and 4) == 4) {
            privacy.audienceStatus = if ((privacyFlags and 8) == 8) 1 else 2
        }

        val consent = SdkRuntime.consentManager
        if (data.consentMode > -1) {
            consent.mode = data.consentMode
        }
        // The pending flow is taken and cleared so it is handled once. In mode 0 it finishes
        // immediately with status 5 when restricted, otherwise 4. Other modes present it on the UI
        // thread.
        val flow = consent.pendingFlow as ConsentFlow?
        if (flow != null) {
            consent.pendingFlow = null
            if (flow.isEnabled) {
                if (consent.mode == 0) {
                    val listener = flow.dismissListener
                    val status = if (privacy.isRestricted()) 5 else 4
                    consent.status = status
                    consent.finish(status, listener)
                } else {
                    if (SdkRuntime.isTestAdMode()) {
                        flow.isTesting = true
                    }
                    if (SdkRuntime.debugMode) {
                        Log.println(Log.DEBUG, "AdMediator", "Consent Flow: Presented automatically")
                    }
                    consent.isPresented = true
                    TaskRunner.postUi(DispatchTask(25, consent, flow))
                }
            }
        }

        onInitComplete()
    }

    fun onInitComplete() {
        // Returns early when deferUntilReady accepts a ManagerTask for this manager, so the
        // remaining steps run only from that path.
        if (SdkRuntime.deferUntilReady(ManagerTask(this, 19.toByte(), null, 6))) return

        if (SdkRuntime.isTestAdMode()) {
            Log.println(
                Log.ERROR, "AdMediator", "Initialization [3.9.7] " +
                        "complete in TEST AD MODE for enabled placements: " +
                        adTypeFlags.toString(2) +
                        "\n!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!\nMake sure you replace these test ad mode to FALSE before publishing your app.\n!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!"
            )
        } else {
            Log.println(
                Log.DEBUG, "AdMediator", "Initialization [3.9.7] " +
                        "complete with id: $unitId for enabled placements: " +
                        adTypeFlags.toString(2) +
                        " in ${remoteConfig.country}"
            )
        }

        val config = remoteConfig
        config.isInitialized = true
        val registry: AdMediationHolder = SdkRuntime.adapterHolder
        var advanceIndex = 0
        // Floors are indexed by network position. For a network at position 1 with
        // interstitialFloors [2.0, 1.5], the candidate is 1.5, kept only if above the adapter's
        // current value. Type 0 is banner, 1 interstitial and 2 rewarded.
        config.networks.forEach { pool ->
            val advance = advanceIndex++
            val holder = registry.getOrCreateAdapter(pool.networkId)
            if (holder != null) {
                for (type in 0..2) {
                    val map = when (type) {
                        0 -> config.bannerFloors
                        1 -> config.interstitialFloors
                        2 -> config.rewardedFloors
                        else -> null
                    }
                    // A floor list shorter than the network list leaves later networks untouched.
                    if (map == null || advance >= map.size) continue
                    val ecpm = map[advance]
                    holder.adTypeECPM[type] = maxOf(
                        ecpm, holder.adTypeECPM[type]
                    )
                }
                AdMediationHolder.applyAdapterSettings(
                    pool, config, holder
                )
            }
        }

        // Only adapters flagged for early init are initialized here; the rest are left alone.
        for ((_, unit) in registry.primary as HashMap<String, MediationAdapter?>) {
            if (unit != null && unit.isEarlyInit) unit.initialize()
        }

        // Set before banners and controllers are rebuilt, so readers may see initialized while
        // those updates are still in progress.
        initialized = true

        val unitsMap = HashMap<AdSize, BannerMediation>(units.size)
        var bannerSizeID = 0
        units.forEach { (key, value) ->
            val sizeName = key.findLargestFit()
            // Collects a bit per standard banner size in use; for example, BANNER plus
            // MEDIUM_RECTANGLE gives 0x5.
            bannerSizeID = bannerSizeID or when {
                sizeName == AdSize.BANNER -> 0x1
                sizeName == AdSize.LEADERBOARD -> 0x2
                sizeName == AdSize.MEDIUM_RECTANGLE -> 0x4
                else -> 0
            }
            unitsMap[key] = value.update(
                remoteConfig, remoteConfig.bannerFloors
            )
        }
        units = unitsMap

        if (bannerSizeID != 0) {
            com.bumptech.glide.c_2.y0(
                (SdkRuntime.contextService as ContextService).getAppContext()
            ).apply {
                try {
                    val savedSize = getInt("using_banner_size", 0)
                    // Merged with the stored bits so sizes seen in earlier sessions are kept.
                    // Saved 0x2 with 0x5 yields 0x7 and is written; no write happens when nothing
                    // new is added.
                    val usingSize = bannerSizeID or savedSize
                    if (savedSize != usingSize) {
                        edit().putInt("using_banner_size", usingSize).apply()
                    }
                } catch (e: Throwable) {
                    Utils.logError(e, "Save banner size: ", e)
                }
            }
        }

        interstitialAds = interstitialAds.update(
            remoteConfig, remoteConfig.interstitialFloors
        )
        rewardedAds = rewardedAds.update(
            remoteConfig, remoteConfig.rewardedFloors
        )

        // Waterfalls are cleared only after both fullscreen controllers have been rebuilt from
        // them.
        remoteConfig.networks.forEach { pool ->
            pool.waterfall = null
        }

        if (_interstitialState.target != null) {
            TaskRunner.postDelayed(
                0L, ManagerTask(
                    this, 15.toByte(), null, 6
                )
            )
        }
    }

    /**
     * The final argument is true only when consent is not 1, the consent manager status is 3, and
     * the policy is "ccpa" or privacy is restricted.
     */
    internal fun createBanner(): com.bumptech.glide.l_2 {
        val privacy = SdkRuntime.privacySettings
        return com.bumptech.glide.l_2(
            configState, this, remoteConfig.country,
            privacy.consentStatus != 1 && SdkRuntime.consentManager.status == 3
                    && (privacy.privacyPolicy == "ccpa" || privacy.isRestricted())
        )
    }

    override fun getUnitId(): String {
        return unitId
    }

    override fun reload() {
        TaskRunner.postWork(ManagerTask(this, 3.toByte(), null, 6))
    }

    override fun loadAds() {
        TaskRunner.postWork(ManagerTask(this, 2.toByte(), null, 6))
    }

    fun showInterstitial(
        loadDelay: Int,
        activity: Activity,
        listener: AdCallback?
    ) {
        // A disabled placement fails synchronously with error 1002 instead of posting work.
        if ((adTypeFlags and 0x2) != 0x2) {
            listener?.onAdFailedToShow(AdsUtils.createError(1002))
            return
        }
        // While an interval delay remains, showing fails with 2001; the debug log converts the
        // delay from milliseconds, for example 5000 becomes 5 seconds.
        val delay = Utils.getInterstitialDelay()
        if (delay > 0) {
            if (SdkRuntime.debugMode) Log.d(
                "AdMediator", "Interstitial ad will be available in " +
                        "${delay / 1000} seconds"
            )
            listener?.onAdFailedToShow(AdsUtils.createError(2001))
            return
        }

        // loadDelay is attached to the content so the show task can track it; the public
        // showInterstitialAd passes 0.
        TaskRunner.post(ManagerTask(
            this, 4.toByte(),
            FullscreenContent(interstitialAds, listener).apply {
                trackLoadDelay = loadDelay
            }, activity, 0
        ))
    }

    override fun showInterstitialAd(
        activity: Activity,
        listener: InterstitialAdListener?
    ) {
        showInterstitial(0, activity, listener)
    }

    override fun showRewarded(
        activity: Activity,
        listener: RewardedListener?
    ) {
        // Unlike interstitials, rewarded shows are not throttled by the interstitial delay, only
        // by the placement bit.
        if ((adTypeFlags and 0x4) != 0x4) {
            listener?.onAdFailedToShow(AdsUtils.createError(1002))
            return
        }
        TaskRunner.post(ManagerTask(
            this, 4.toByte(),
            FullscreenContent(rewardedAds, listener), activity, 0
        ))
    }

}
