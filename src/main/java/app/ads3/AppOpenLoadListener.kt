/*
 * Receives the app-open unit's load results for an AppOpenAdManager. A success clears its loading
 * flag and stamps the load time, and a failure is posted as DispatchTask kind 28 through a_2.e.
 */
package app.ads3

import app.ads.AdFailure
import app.ads.LoadAdCallback
import app.dispatch.DispatchTask
import app.util.RequestUtils
import com.velvovik.sdk.base.a_2

/**
 * The app-open unit's load result: a loaded ad starts its 4-hour life now; a failure is logged on
 * the main thread by DispatchTask's last case, which also lets a new load start.
 */
class AppOpenLoadListener(@JvmField val manager: AppOpenAdManager) : LoadAdCallback {
    override fun onAdLoaded() {
        manager.isLoading = false
        manager.loadTimeMillis = RequestUtils.now()
    }

    override fun onAdFailedToLoad(error: AdFailure) = a_2.e(DispatchTask(28, this, error))
}
