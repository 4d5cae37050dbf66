/*
 * Shows an app-open ad each time the whole app comes to the foreground. The constructor registers
 * the instance for activity callbacks, which keep currentActivity at the latest activity started
 * while no ad shows, and for process lifecycle events, whose onStart either shows the ad held
 * through adManagerImpl or calls loadAd. Once loadAd sets isLoading, later loads return early
 * until something resets it.
 */
package app.ads3

import android.app.Activity
import android.app.Application
import android.app.Application.ActivityLifecycleCallbacks
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import util.getAppPreferences
import app.ads.AdErrors
import app.callbacks.LoadCallback
import app.dispatch.DispatchTask
import app.logging.Logger
import app.revenue.PaidEventListener
import app.util.RequestUtils
import com.velvovik.adapters.admob.c_2
import com.velvovik.internal.impl.b_2
import com.velvovik.internal.services.n_2
import com.velvovik.sdk.base.a_2
import com.galvovan.wallpapers.app.Galvovan
import java.util.concurrent.TimeUnit.HOURS

class AppOpenAdManager(val context:Context,application: Application) : DefaultLifecycleObserver, ActivityLifecycleCallbacks {

    @JvmField var currentActivity: Activity? = null

    /**
     * While true, onStart skips entirely and onActivityStarted keeps currentActivity unchanged, so
     * activities started during display do not become the host.
     */
    @JvmField var isShowing: Boolean = false

    private var adManagerImpl: b_2? = null
    var isLoading: Boolean = false
    var loadTimeMillis: Long = 0

    init {
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // Created once per manager with the unit id from Galvovan.adsManager; loadAd and onStart
        // dereference it with !!, relying on this assignment.
        adManagerImpl = b_2(Galvovan.adsManager.getUnitId()).apply {
            b = Galvovan.adsManager
            contentCallback = CallbackAdapter(this@AppOpenAdManager)
        }
    }

    /**
     * True only when adManagerImpl and its c are non-null, c's m is non-null, and less than four
     * hours have passed since loadTimeMillis. Example: loaded at 0 ms and checked at 14,400,000 ms
     * gives false, because the comparison is strict.
     */
    fun isAdAvailable(): Boolean {
        val impl = adManagerImpl
        return impl != null && impl.c?.let {
            (it as c_2).m != null && (RequestUtils.now() - loadTimeMillis) < HOURS.toMillis(4)
        } == true
    }

    fun loadAd(activity: Activity) {
        // Skips while a load is in flight or a fresh ad exists, so repeated onStart calls do not
        // stack requests.
        if (isLoading || isAdAvailable()) return

        isLoading = true
        val loadCallback = AppOpenLoadListener(this)
        val impl = (adManagerImpl)!!
        impl.g = loadCallback
        val loadFlag = LoadCallback(this, 17)
        impl.d = activity
        val adapter = impl.c
        // With impl.c present, the load goes straight through it with loadFlag and impl.f is
        // cleared; otherwise loadFlag is stored in impl.f and a DispatchTask is passed to a_2.e.
        if (adapter != null) {
            if (n_2.m) {
                Logger.log(3, "AppOpenAd", ": Begin load adapter ad")
            }
            (adapter as c_2).f(activity, loadFlag)
            impl.f = null
        } else {
            impl.f = loadFlag
            a_2.e(DispatchTask(27, activity, impl))
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        if (!isShowing) {
            currentActivity = activity
        }
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onStart(owner: LifecycleOwner) {
        currentActivity?.let {
            // Nothing at all happens while no activity has started, because of the let on
            // currentActivity.
            if (isShowing || getAppPreferences(context).f()) {
                Log.d("AppOpenAdManager", "The app open ad is already showing.")
                return
            }

            if (!isAdAvailable()) {
                Log.d("AppOpenAdManager", "The app open ad is not ready yet.")
                loadAd(it)
                return
            }

            Log.d("AppOpenAdManager", "Will show ad.")
            isShowing = true
            val impl = adManagerImpl!!
            val contentCallback = impl.c
            val error = AdErrors.errorMessage(1001)
            if (contentCallback != null) {
                val adapter = contentCallback as c_2
                if (adapter.m != null) {
                    val adsManager = impl.b
                    // Reports error 2002 instead of showing when impl.b, set to
                    // Galvovan.adsManager in init, is already showing an ad.
                    if (adsManager != null && adsManager.isShowingAd) {
                        impl.c(AdErrors.errorMessage(2002))
                        return
                    }
                    if (n_2.m) {
                        Logger.log(3, "AppOpenAd", ": Begin show adapter ad")
                    }
                    val ad = adapter.m
                    if (ad == null) {
                        impl.c(error)
                        return
                    }
                    // Clearing m before show makes the ad single-use: isAdAvailable then returns
                    // false, and the next onStart loads a new one.
                    adapter.m = null
                    ad.fullScreenContentCallback = com.velvovik.adapters.admob.b_2(0, impl, adapter)
                    ad.setOnPaidEventListener(PaidEventListener(2, adapter, impl))
                    ad.setImmersiveMode(false)
                    ad.show(it)
                    return
                }
            }
            // Reached when impl.c or its m is null; reports error 1001.
            impl.c(error)
        }

    }
}
