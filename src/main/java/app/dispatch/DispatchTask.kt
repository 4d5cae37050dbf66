/*
 * Packs a numeric kind code, a target object and an argument into one Runnable, so that a deferred
 * action can be posted to a handler or executor and performed later. The run method switches on
 * kind, casts target and argument to the types that branch expects, and calls into them. A kind
 * that does not match its payload fails with ClassCastException only when the task runs, not when
 * it is built. Some branches queue more work: kind 21 wraps its failure in a new kind 22 task, and
 * kind 17 posts an IndexedTask.
 */
package app.dispatch

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Message
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import app.ads.AdFailure
import app.ads.ConsentFlow
import app.ads.describeAdError
import app.fonts.TypefaceCallback
import app.ads3.AppOpenLoadListener
import app.logging.LogUtil
import app.strictmode.PolicyViolation
import app.strictmode.StrictModeChecks
import app.util.RequestUtils
import app.values.ValueReceiver
import app.values.ValueSource
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener
import com.applovin.sdk.AppLovinAd
import com.google.android.gms.ads.nativead.NativeAd
import com.mbridge.msdk.out.Campaign
import java.util.Locale

/**
 * Runs one of several small deferred actions, chosen by [kind], on [target] with [argument].
 */
class DispatchTask(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {

    /**
     * Kinds 3 and 4 have no branch of their own. They fall through to else, as does any code above
     * 27 or below 0, so all of them are handled as an app-open load error.
     */
    override fun run() {
        when (kind) {
            0 -> {
                addObserverForBackInvoker(
                    target as ComponentActivity,
                    argument as OnBackPressedDispatcher
                )
            }

            1 -> {
                val appCompatActivity = target as androidx.appcompat.app.r_2
                // The finally block runs appCompatActivity.a() even when the wrapped Runnable
                // throws, and that exception still propagates out of run afterwards.
                try {
                    (argument as Runnable).run()
                } finally {
                    appCompatActivity.a()
                }
            }

            2 -> (target as TypefaceCallback).onTypefaceLoaded(argument as Typeface)
            5 -> {
                val name = target as String
                val violation = argument as PolicyViolation
                StrictModeChecks.defaultPolicy
                // The log line is written before the throw, so the fragment name and the violation
                // are recorded even if the caller catches the exception. The throw then ends the
                // task with the violation on whatever thread runs it.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $name", violation);
                throw violation
            }

            6 -> {
                val receiver = target as ValueReceiver
                val string = argument as String
                ValueSource.baseDate
                // Kinds 6 and 7 differ only in payload: a single string goes to receiveText and a
                // list goes to receiveList.
                receiver.receiveText(string);
            }

            7 -> {
                val receiver = target as ValueReceiver
                // Because of erasure, this cast checks only that argument is a List. A list with
                // other element types fails later, when an element is read as a String.
                val list = argument as List<String>
                ValueSource.baseDate
                receiver.receiveList(list);
            }

            // Kinds 8 through 13 only forward their payload to static helpers on the target's
            // class, which take the instance explicitly as their first parameter.
            8 -> AppLovinFullscreenActivity.a(target as AppLovinFullscreenActivity, argument as Long)
            9 -> com.applovin.impl.adview.a_2.q(target as com.applovin.impl.adview.a_2, (argument as AppLovinAd))
            10 -> com.applovin.impl.adview.a_2.n(target as com.applovin.impl.adview.a_2, argument as WebView)
            11 -> com.applovin.impl.adview.a_2.e(target as com.applovin.impl.adview.a_2, argument as MotionEvent)
            12 -> com.applovin.impl.sdk.nativeAd.b_2.e(
                target as com.applovin.impl.sdk.nativeAd.b_2,
                argument as AppLovinNativeAdImpl
            )

            13 -> AppLovinAdapterAdViewListener.a(
                target as AppLovinAdapterAdViewListener,
                argument as AppLovinAd
            )

            14 -> {
                val nativeAd = target as NativeAd
                val adapter = argument as com.velvovik.adapters.admob.j_2
                // The adapter becomes the paid-event listener first. The creative identifier is
                // then set on f before onNativeAdLoaded is called, so f already holds the
                // identifier when the loaded ad is reported.
                nativeAd.setOnPaidEventListener(adapter)
                // responseInfo may be null, and in that case a null identifier is passed to
                // setCreativeIdentifier.
                val responseId = nativeAd.responseInfo?.responseId
                val f = adapter.f
                f.setCreativeIdentifier(responseId)
                f.onNativeAdLoaded(
                    com.velvovik.adapters.admob.i_2(
                        nativeAd
                    )
                )
            }

            15 -> {
                val callbackWrapper = target as androidx.appcompat.app.g_2
                val message = argument as Message
                val resultHandler = callbackWrapper.b
                try {
                    // getString returns null when the bundle has no "value" key, and that null is
                    // delivered through the result overload, not the error one. Exceptions raised
                    // while reading or delivering the value go to the a(Exception) overload of the
                    // same handler.
                    val value = message.data.getString("value")
                    (resultHandler as com.velvovik.adapters.exchange.rendering.mraid.handler.a_2).a(value)
                } catch (e: Exception) {
                    (resultHandler as com.velvovik.adapters.exchange.rendering.mraid.handler.a_2).a(e)
                }
            }

            // Stops playback once the VAST duration is reached and records the last playback position.
            16 -> {
                val progressTracker = target as com.velvovik.adapters.exchange.rendering.video.a_2
                val view = argument as View
                com.velvovik.adapters.exchange.rendering.video.a_2.k
                try {
                    val videoPlayerView = (view as com.velvovik.adapters.exchange.rendering.video.m_2).getVideoPlayerView()
                    // Without a player view there is nothing to measure, so the task ends and the
                    // stored position a is left unchanged.
                    if (videoPlayerView == null) {
                        return
                    }
                    val currentPosition = (videoPlayerView as com.velvovik.adapters.exchange.rendering.video.c_2).getCurrentPosition()
                    val vastDuration = progressTracker.h
                    val videoDuration = progressTracker.c
                    try {
                        // A value of -1 in h turns the cap off. For example, with h = 15000 and a
                        // position of 15200, playback is stopped before the position is recorded.
                        if (vastDuration != -1L && currentPosition >= vastDuration) {
                            LogUtil.log(
                                Log.DEBUG,
                                com.velvovik.adapters.exchange.rendering.video.m_2::class.java.name,
                                "VAST duration reached, video interrupted. VAST duration:" + progressTracker.h + " ms, Video duration: " + videoDuration + " ms"
                            )
                            val playerView = videoPlayerView as com.velvovik.adapters.exchange.rendering.video.c_2
                            playerView.o()
                            (playerView.B as com.velvovik.adapters.exchange.rendering.video.i_2).v()
                        }
                        // When the position reads 0 but a is already positive, a is set to the
                        // video duration c and not to 0. For example, a = 9000, position 0 and c =
                        // 30000 stores 30000. In every other case a takes the current position.
                        if (currentPosition != 0L || progressTracker.a <= 0) {
                            progressTracker.a = currentPosition
                            return
                        } else {
                            progressTracker.a = videoDuration
                            return
                        }
                    } catch (e2: Exception) {
                        // This catch handles failures in the cap check and the position update.
                        // The outer catch handles failures in reaching the player view or reading
                        // its position, with the same message.
                        RequestUtils.logFailure(
                            e2,
                            StringBuilder("Getting currentPosition from VideoCreativeView  failed: "),
                            Log.ERROR,
                            "a"
                        )
                    }
                } catch (e3: Exception) {
                    RequestUtils.logFailure(
                        e3,
                        StringBuilder("Getting currentPosition from VideoCreativeView  failed: "),
                        Log.ERROR,
                        "a"
                    )
                }
            }

            17 -> {
                val webViewController = target as com.velvovik.adapters.exchange.rendering.views.webview.k_2
                val message = argument as String
                val listener = (webViewController.h as com.velvovik.adapters.exchange.rendering.views.webview.g_2).g
                // Nothing happens when the controller has no listener. Otherwise the message is
                // passed to adView.g.M first, and only then is IndexedTask(model, 20) posted
                // through model.i, so that follow-up runs after the message has been handed over.
                if (listener != null) {
                    val model = listener as com.velvovik.adapters.exchange.rendering.models.g_2
                    val adView = model.d as com.velvovik.adapters.exchange.rendering.views.a_2
                    adView.g.M(message)
                    (model.i as com.velvovik.adapters.exchange.rendering.views.webview.g_2).post(IndexedTask(model, 20))
                }
            }

            // Pushes screen size, max size and positions to the MRAID bridge, then starts the next queued request.
            18 -> {
                val mraidHelper = target as com.velvovik.adapters.exchange.rendering.views.webview.mraid.c_2
                val onComplete = argument as Runnable?
                val context = mraidHelper.b
                val screenMetrics = mraidHelper.i
                // Without a context the screen rect keeps its previous value, yet setScreenSize
                // below still reads screenMetrics.c.
                if (context != null) {
                    val displayMetrics = context.resources.displayMetrics
                    val widthPixels = displayMetrics.widthPixels
                    val heightPixels = displayMetrics.heightPixels
                    val screenRect = screenMetrics.b
                    screenRect.set(0, 0, widthPixels, heightPixels)
                    screenMetrics.a(screenRect, screenMetrics.c)
                }
                // One two-element array is reused for every getLocationOnScreen call, so x and y
                // must be copied out before the next call overwrites them.
                val location = IntArray(2)
                val rootView = mraidHelper.f()
                if (rootView != null) {
                    rootView.getLocationOnScreen(location)
                    val rootX = location[0]
                    val rootY = location[1]
                    val rootRect = screenMetrics.d
                    // Each rect is built as left and top plus width and height. For example, a
                    // 1080x600 view at (0, 240) gives Rect(0, 240, 1080, 840).
                    rootRect.set(rootX, rootY, rootView.width + rootX, rootView.height + rootY)
                    screenMetrics.a(rootRect, screenMetrics.e)
                }
                mraidHelper.c.getLocationOnScreen(location)
                val currentX = location[0]
                val currentY = location[1]
                val currentView = mraidHelper.c
                val currentRect = screenMetrics.f
                currentRect.set(currentX, currentY, currentView.width + currentX, currentView.height + currentY)
                val currentPosition = screenMetrics.g
                screenMetrics.a(currentRect, currentPosition)
                mraidHelper.h.getLocationOnScreen(location)
                val defaultX = location[0]
                val defaultY = location[1]
                val adWebView = mraidHelper.h
                val defaultRect = screenMetrics.h
                defaultRect.set(defaultX, defaultY, adWebView.width + defaultX, adWebView.height + defaultY)
                val defaultPosition = screenMetrics.i
                screenMetrics.a(defaultRect, defaultPosition)
                val maxSize = screenMetrics.e
                // The max-size rect keeps only the size of e, moved to the origin. For example, e
                // = (0, 63, 1080, 2200) gives j = (0, 0, 1080, 2137).
                screenMetrics.j = Rect(0, 0, maxSize.width(), maxSize.height())
                val jsBridge = mraidHelper.d
                // Locale.US keeps the %d output as ASCII digits whatever the device locale is, so
                // the generated JavaScript calls stay parseable.
                val locale = Locale.US
                jsBridge.b(String.format(locale, "mraid.setScreenSize(%d, %d);", screenMetrics.c.width(), screenMetrics.c.height()))
                jsBridge.b(String.format(locale, "mraid.setMaxSize(%d, %d);", maxSize.width(), maxSize.height()))
                jsBridge.b(String.format(locale, "mraid.setCurrentPosition(%d, %d, %d, %d);", currentPosition.left, currentPosition.top, currentPosition.width(), currentPosition.height()))
                jsBridge.b(String.format(locale, "mraid.setDefaultPosition(%d, %d, %d, %d);", defaultPosition.left, defaultPosition.top, defaultPosition.width(), defaultPosition.height()))
                jsBridge.b(String.format(locale, "mraid.onSizeChange(%d, %d);", screenMetrics.f.width(), screenMetrics.f.height()))
                // onComplete runs after all five bridge calls have been issued and before the
                // request queue advances.
                if (onComplete != null) {
                    onComplete.run()
                }
                val linkedList = mraidHelper.j.b
                // removeFirst needs a non-empty queue. Once the head is gone, peekFirst returns
                // null when nothing is left, and that ends the chain.
                linkedList.removeFirst()
                val nextRequest = linkedList.peekFirst() as com.velvovik.adapters.exchange.rendering.views.webview.mraid.j_2?
                LogUtil.log(
                    Log.DEBUG,
                    "h",
                    "Request finished. Queue size: " + (linkedList.size)
                )
                // Only the new head is started, so queued requests run one at a time, each
                // finished request starting the next.
                if (nextRequest != null) {
                    nextRequest.e = nextRequest.a.size
                    nextRequest.b.post(nextRequest.f)
                }
            }

            19 -> {
                val mraidHelper = target as com.velvovik.adapters.exchange.rendering.views.webview.mraid.c_2
                val rect = argument as Rect
                // The result is written into the caller's Rect, so the caller reads it from the
                // object it passed in. The visibility boolean that getGlobalVisibleRect returns is
                // discarded.
                mraidHelper.c.getGlobalVisibleRect(rect)
            }

            20 -> {
                val mraidHelper = target as com.velvovik.adapters.exchange.rendering.views.webview.mraid.c_2
                val script = argument as String
                mraidHelper.d.f(script)
            }

            21 -> {
                val biddingUnit = target as com.velvovik.adapters.inmobi.f_2
                val context = argument as Context
                // A Throwable from the bidding call is not rethrown. It is wrapped in a kind 22
                // task and passed to the static e helper, which leads to onRequestFailed with
                // codes 0 and -1.
                try {
                    val biddingAgent = biddingUnit.r as com.velvovik.adapters.inmobi.e_2
                    biddingAgent.b(context, biddingUnit)
                } catch (error: Throwable) {
                    com.velvovik.sdk.base.a_2.e(DispatchTask(22, biddingUnit, error));
                }
            }

            22 -> (target as com.velvovik.adapters.inmobi.f_2).onRequestFailed(
                (argument as Throwable).toString(), 0, -1
            )

            23 -> {
                val campaigns = target as List<Campaign>
                val mintegralAd = argument as com.velvovik.adapters.mintegral.c_2
                // Only campaigns[0] is used, so the list must be non-empty. u is replaced only
                // when the value stored in w is non-null; otherwise the earlier u is kept.
                val campaignAd = com.velvovik.adapters.mintegral.b_2(campaigns[0], mintegralAd.v, mintegralAd)
                mintegralAd.v = null
                mintegralAd.w = campaignAd.d(mintegralAd, mintegralAd.size)
                if (mintegralAd.w != null) {
                    mintegralAd.u = campaignAd
                }
            }

            24 -> (target as com.velvovik.adapters.yandex.b_2).onRequestFailed(argument as String, 0, -1)
            25 -> (target as com.velvovik.internal.consent.c_2).f(argument as ConsentFlow, false, true)
            26 -> {
                val agent = target as com.velvovik.mediation.g_2
                val activity = argument as Activity
                com.velvovik.internal.content.b_2.h
                // Any Throwable from showAd, errors included, is passed to onAdFailedToShow and
                // does not escape the runnable.
                try {
                    agent.showAd(activity)
                } catch (e: Throwable) {
                    agent.onAdFailedToShow(e)
                }
            }

            27 -> {
                val context = target as Context
                val appOpenAd = argument as com.velvovik.internal.impl.b_2
                val services = com.velvovik.internal.services.n_2.a
                // The c call runs only when the lowest bit of n is clear. For example, n = 2 runs
                // it and n = 3 skips it.
                if ((com.velvovik.internal.services.n_2.n and 1) != 1) {
                    services.c(com.velvovik.internal.services.n_2.a(context))
                }

                val settings = com.velvovik.internal.services.n_2.h as com.velvovik.internal.services.e_2
                com.bumptech.glide.c_2.x0(com.bumptech.glide.c_2.y0(settings.c()), 64)
                val adMobAdapter = com.velvovik.internal.services.n_2.b.getOrCreateAdapter("AdMob")
                // When no adapter is returned, a warning is logged and the ad's h receives
                // AdFailure(6) in place of an initialize call.
                if (adMobAdapter != null) {
                    adMobAdapter.initialize(appOpenAd)
                } else {
                    Log.println(
                        Log.WARN,
                        "CAS.AI",
                        "AppOpenAd: Google Ads adapter not integrated"
                    )
                    appOpenAd.h(AdFailure(6))
                }
            }

            else -> {
                val listener = target as AppOpenLoadListener
                val error = argument as AdFailure
                // This branch only logs the error and resets isLoading on the manager; no retry
                // happens here.
                Log.d("AppOpenAdManager", "App Open Ad received error: ${error.code.describeAdError()}")
                listener.manager.isLoading = false
            }
        }
    }
}
