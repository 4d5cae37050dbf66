/*
 * Bundles a task number with two untyped values so that many different deferred calls can share
 * one Runnable class. run() picks the case for taskType, casts target and argument to the types
 * that case needs, and hands them on. Types are checked only when run() executes, so a constructor
 * call whose values don't match its taskType still compiles and fails later with
 * ClassCastException. Most cases pass both values to a function named on a type, while a few do
 * their work inline on views.
 */
package app.dispatch2

import android.content.Context
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import callbacks.Callback
import com.ironsource.adapters.yandex.rewardedvideo.b_2
import com.ironsource.environment.thread.IronSourceThreadManager
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.sdk.controller.v_2
import com.unity3d.ads.UnityAds
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.unity3d.services.ads.gmascar.models.BiddingSignals
import com.unity3d.services.ads.operation.show.ShowOperationState
import com.unity3d.services.store.core.api.Store
import com.vungle.ads.c0_2
import com.vungle.ads.d0_2
import com.vungle.ads.f1_2
import com.vungle.ads.i3_2
import com.vungle.ads.internal.downloader.n_2
import com.vungle.ads.internal.l1_2
import com.vungle.ads.internal.load.e_2
import com.vungle.ads.internal.load.i_2
import com.vungle.ads.internal.network.l_2
import com.vungle.ads.internal.r1_2
import com.vungle.ads.internal.util.r_2
import com.vungle.ads.internal.x
import com.vungle.ads.internal.y_2
import com.vungle.ads.x0_2
import com.vungle.ads.z_2
import com.galvovan.wallpapers.main.LoginActivity
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.rewarded.RewardedAdLoader
import common.Checks
import databinding.ActivityHomeBinding
import handlers.MessageHandler
import io.appmetrica.analytics.impl.B0
import io.appmetrica.analytics.impl.n0_2
import io.appmetrica.analytics.impl.q4_2
import io.appmetrica.analytics.impl.u0_2
import io.appmetrica.analytics.plugins.PluginErrorDetails
import java.io.Serializable
import java.util.concurrent.CountDownLatch
import tasks.ResultPublisher
import values.Holder

/**
 * taskType selects the branch in run(); target and argument stay Any? because each branch expects
 * different types.
 */
class DelegatingRunnable(
    @JvmField val taskType: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) :
    Runnable {

    override fun run() {
        // Any taskType outside 0 to 28, negative ones included, reaches the final branch.
        when (taskType) {
            0 -> b_2.b(target as RewardedAdLoader, argument as AdRequestConfiguration)
            1 -> IronSourceThreadManager.b(target as Runnable, argument as CountDownLatch)
            2 -> LevelPlayNativeAd.b(target as LevelPlayNativeAd, argument as IronSourceError)
            3 -> v_2.i(target as v_2, argument as String)
            4 -> v_2.r_2.a(target as v_2.r_2, argument as String)
            5 -> BiddingBaseManager.b(target as BiddingBaseManager, argument as String)
            6 -> BiddingBaseManager.c(target as BiddingBaseManager, argument as BiddingSignals)
            7 -> ShowOperationState.a(
                target as ShowOperationState,
                argument as UnityAds.UnityAdsShowCompletionState
            )
            8 -> ShowOperationState.b(target as ShowOperationState, argument as String)
            // The Int? cast lets a null target through, unlike the non-null casts in the other
            // cases, where a null value throws NullPointerException.
            9 -> Store.a(target as Int?, argument as String)
            10 -> z_2.a(target as z_2, argument as i3_2)
            11 -> c0_2.f(target as d0_2, argument as i3_2)
            12 -> x0_2.b(target as f1_2, argument as i3_2)
            13 -> x.e(target as y_2, argument as i3_2)
            14 -> l1_2.c(target as l1_2, argument as i3_2)
            15 -> {
                // Here target is only passed to Checks.verify, and argument alone goes on to the
                // call below.
                Checks.verify(target)
                r1_2.a(argument as Holder)
            }
            16 -> e_2.b(target as i_2, argument as n_2)
            17 -> l_2.b(target as l_2, argument as String)
            18 -> ResultPublisher.publish(target as ResultPublisher, argument as Serializable)
            19 -> com.vungle.ads.internal.platform.b_2.b(
                target as com.vungle.ads.internal.platform.b_2,
                argument as Callback
            )
            20 -> MessageHandler.handle(target as MessageHandler, argument as String)
            21 -> com.vungle.ads.internal.ui.n_2.b(
                target as com.vungle.ads.internal.ui.n_2,
                argument as WebView
            )
            22 -> com.vungle.ads.internal.util.i_2.a(
                target as Context,
                argument as com.vungle.ads.internal.util.i_2
            )
            // Casts to function types check only that the value is a function of that arity;
            // parameter and return types are erased and are not checked here.
            23 -> r_2.a(target as String, argument as (Any?) -> Any?)
            24 -> r_2.b(target as String, argument as (Any?, Any?) -> Any?)
            25 -> {
                val params = target as LinearLayout.LayoutParams
                val binding = argument as ActivityHomeBinding
                // The bottom bar's current height sets both sides, so the square view matches the
                // bar: a bar 56 px high gives 56×56 params. If the bar has not been laid out yet,
                // its height is 0.
                val referenceView: View = binding.bottomBarContainer
                params.height = referenceView.height
                params.width = referenceView.height
                binding.squareView.layoutParams = params
            }
            26 -> {
                val activity = target as LoginActivity
                val list = argument as List<*>
                // Scrolls to the last slide, index size - 1, for example 4 for five items; an
                // empty list gives -1.
                activity.binding.slidesRecycler.smoothScrollToPosition(list.size - 1)
            }
            27 -> B0.a(target as B0, argument as PluginErrorDetails)
            // Unlike the other cases, this calls a member function on target rather than a
            // function named on a type.
            28 -> (target as n0_2).a(argument as q4_2)
            else -> u0_2.a(target as u0_2, argument as Context)
        }
    }
}
