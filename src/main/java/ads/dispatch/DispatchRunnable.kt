/*
 * Bundles many unrelated deferred actions behind one Runnable: each instance holds three untyped
 * operands and an integer selector. run() casts the operands to the types the chosen case expects,
 * then calls into font loading, billing, ad bidding, media analytics, intent handling or static
 * helper code. No state is shared between cases or instances, because everything a case touches
 * arrives through its operands. A selector paired with operands of the wrong types throws
 * ClassCastException at the first non-null cast. Selectors 17 and 18, and any value outside the
 * listed cases, run the else branch.
 */
package ads.dispatch

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.util.Log
import android.util.Pair
import android.view.ViewGroup
import android.widget.Toast

import com.applovin.sdk.AppLovinPostbackListener
import com.google.android.gms.tasks.TaskCompletionSource
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.commons.core.configs.AdConfig
import com.inmobi.media.Ac
import com.inmobi.media.C9
import com.inmobi.media.D7
import com.inmobi.media.Kb
import com.inmobi.media.N1
import com.inmobi.media.Nb
import com.inmobi.media.S5
import com.inmobi.media.S9
import com.inmobi.media.T1
import com.inmobi.media.eb_2
import com.inmobi.media.i5_2
import com.inmobi.media.jb_2
import com.inmobi.media.w0_2
import com.inmobi.media.x7_2
import com.inmobi.unifiedId.InMobiUnifiedIdInterface
import com.ironsource.ck
import com.mbridge.msdk.mbbid.out.BidLossCode
import com.mbridge.msdk.mbbid.out.BidResponsed
import com.yandex.mobile.ads.nativeads.NativeAd

import actions.Action
import actions.Callback
import adutil.AdUtils
import analytics.PlaybackEventCollector
import analytics.QueueTracker
import app.core.BillingActivity
import checks.Failures
import collect.ListBuilder
import collect.ListCopies
import decoder.DecoderReuseInfo
import drm.SessionEventDispatcher
import drm.SessionEventListener
import emoji.ConfigFactory
import events.FormatChangedEvent
import androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback
import mediasource.LoadData
import mediasource.PeriodId
import mediasource.SourceEventDispatcher
import mediasource.SourceEventListener
import messaging.IntentHandlerService
import player.AnalyticsHolder
import player.ComponentCallbacks
import player.MediaFormat
import player.SourceList
import purchase.PurchaseHandler
import relay.CallbackRelay
import relay.owner
import session.PendingSession
import util.SdkInfo
import video.RendererEventDispatcher

import java.util.concurrent.ThreadPoolExecutor

import org.json.JSONObject

/**
 * Runs one of several deferred actions; [type] selects the action and
 * [target], [arg1] and [arg2] are its operands.
 */
class DispatchRunnable(
    val target: Any?, val arg1: Any?,
    val arg2: Any?, val type: Int
) : Runnable {

    /**
     * The suppression covers the casts to TaskCompletionSource<Void?> and Map<String, Any>?, whose
     * type arguments cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (type) {
            0 -> {
                // Case 0 starts EmojiCompat font metadata loading on the given executor. On any
                // Throwable the callback is told and this case shuts the executor down, so the
                // executor stays owned here until load hands it to FontLoadCallback.
                val task = target as FontLoaderTask
                val callback = arg1 as MetadataRepoLoaderCallback
                val executor = arg2 as ThreadPoolExecutor
                try {
                    // A null helper is turned into a RuntimeException so it reaches the same catch
                    // block as errors from the casts or from load, and is reported through
                    // onFailed.
                    val loaderHelper = ConfigFactory.create(task.context) ?: throw RuntimeException(
                        "EmojiCompat font provider not available on this device."
                    )
                    val holdingDelegate = loaderHelper.metadataLoader as FontMetadataLoader
                    // The executor is set while holding the delegate's lock, and before load is
                    // called at the next step.
                    synchronized(holdingDelegate.lock) {
                        holdingDelegate.executor = executor
                    }
                    loaderHelper.metadataLoader.load(FontLoadCallback(callback, executor))
                } catch (t: Throwable) {
                    callback.onFailed(t)
                    executor.shutdown()
                }
            }

            1 -> {
                // Case 1 records the purchase in the activity's preferences. Only the sku
                // "lifetime" also marks the user upgraded, while every sku gets the toast.
                // Toast.makeText needs a thread with a Looper, so this case must run on one, such
                // as the main thread.
                val any = target as PurchaseHandler
                val sku = arg1 as String
                val act = any.activity as BillingActivity
                val prefs = act.preference
                prefs.setPurchased(sku, true)
                if ("lifetime" == sku) {
                    act.markUserUpgraded()
                }
                Toast.makeText(act, "Congratulations! You are now upgraded \ud83c\udf89", Toast.LENGTH_SHORT).show()
            }

            2 -> {
                // Cases 2 and 3 only forward their operands to a static method, and null operands
                // pass through the nullable casts.
                com.applovin.impl.adview.a_2.m(
                    target as com.applovin.impl.adview.a_2?,
                    arg1 as String?,
                    arg2 as String?
                )
            }

            3 -> {
                com.applovin.impl.sdk.network.b_2.e(
                    target as com.applovin.impl.sdk.network.b_2?,
                    arg1 as com.applovin.impl.sdk.network.d_2?,
                    arg2 as AppLovinPostbackListener?
                )
            }

            4 -> {
                // Case 4 turns an InMobi result into a request outcome. A null AdMetaInfo means
                // failure, reported with the status message (empty when null), a code derived from
                // the status, and -1.
                val any = target as com.velvovik.adapters.inmobi.f_2
                val adMetaInfo = arg1 as AdMetaInfo?
                val status = arg2 as InMobiAdRequestStatus
                if (adMetaInfo == null) {
                    any.onRequestFailed(
                        status.message ?: "",
                        com.velvovik.adapters.inmobi.h_2.a(status),
                        -1
                    )
                } else {
                    // optString falls back to "InMobi" when the bid info has no adSourceName key;
                    // for example, bid info {} gives "InMobi". These fields are set before
                    // onRequestSuccess is called.
                    any.s = adMetaInfo.bidInfo.optString("adSourceName", "InMobi")
                    any.q = com.velvovik.mediation.bidding.b_2(adMetaInfo.bid)
                    any.onRequestSuccess()
                }
            }

            5 -> {
                val any = target as com.velvovik.adapters.mintegral.d_2
                val bidResponsed = arg1 as BidResponsed?
                val unitId = arg2 as String?
                if (bidResponsed == null) {
                    val codeMessage = AdUtils.parseError(unitId)
                    any.onRequestFailed(codeMessage.second, codeMessage.first, -1)
                } else {
                    val price = bidResponsed.getPrice().toDoubleOrNull()
                    val reason: String
                    if (price == null) {
                        // Both rejection paths send the same loss code and then fall through to
                        // the single onRequestFailed call after the if, with code 0 and the reason
                        // set in that path.
                        bidResponsed.sendLossNotice(any.x, BidLossCode.bidPriceNotHighest())
                        reason = "Price is empty or not Double: " + bidResponsed.getPrice()
                    } else {
                        val adMarkup = bidResponsed.getBidToken()
                        if (adMarkup != null) {
                            any.u.setBidToken(adMarkup)
                            any.q = com.velvovik.mediation.bidding.b_2(
                                bidResponsed.getBidId(), bidResponsed.getCur(), price,
                                adMarkup, 3
                            )
                            any.w = bidResponsed
                            any.onRequestSuccess()
                            // Returning here skips the shared failure call below. Only a numeric
                            // price together with a non-null bid token reaches success.
                            return
                        } else {
                            bidResponsed.sendLossNotice(any.x, BidLossCode.bidPriceNotHighest())
                            reason = "AdMarkup is empty with price: $price"
                        }
                    }
                    any.onRequestFailed(reason, 0, -1)
                }
            }

            6 -> {
                val any = target as com.velvovik.adapters.yandex.b_2
                val request = arg1 as com.velvovik.internal.bidding.b_2
                val bidderToken = arg2 as String
                val whither = request.d()
                request.e(any.getPlacementId(), null, null, whither)
                // Only 1, 2, 4, 8 and 64 have names, and any other value writes an empty ad_type.
                // Example: 4 gives ad_type "rewarded", instl 1 and rwdd 1, while 2 gives
                // "interstitial", instl 1 and rwdd 0.
                whither.key("ext").`object`()
                    .key("ad_type").value(
                        when (any.o) {
                            1 -> "banner"
                            2 -> "interstitial"
                            4 -> "rewarded"
                            8 -> "native"
                            64 -> "appopenad"
                            else -> ""
                        }
                    ).endObject()
                whither.key("instl").value(if (any.o == 2 || any.o == 4) 1L else 0L)
                whither.key("rwdd").value(if (any.o == 4) 1L else 0L)
                // The banner object is written only for value 1. With a null size it is written
                // empty, without w and h.
                if (any.o == 1) {
                    val size = request.g
                    whither.key("banner").`object`()
                    if (size != null) {
                        whither.key("w").value(size.width)
                        whither.key("h").value(size.height)
                    }
                    whither.endObject()
                }
                // This closes an object and then an array, so both must already be open at this
                // point. Calls before and after must keep the nesting balanced for the final text
                // to be a complete body.
                whither.endObject().endArray()
                request.c("", "", whither)
                whither.endObject()
                request.f(whither)
                // The bidder token is written as data[0].segment[0].signal.
                whither.key("data").array().`object`()
                    .key("segment").array().`object`()
                    .key("signal").value(bidderToken)
                    .endObject().endArray()
                    .endObject().endArray()
                whither.endObject()
                // The last endObject returns the writer itself, and its toString is the request
                // body sent below.
                val body = whither.endObject()
                // A Throwable from the send call is reported as a failed request with code 0
                // rather than escaping run().
                try {
                    val q = "@CawcaFr${any.u}"
                    any.n(q, body.toString())
                } catch (e: Throwable) {
                    any.onRequestFailed(e.toString(), 0, -1)
                }
            }

            7 -> {
                val any = target as NativeAd
                val context = arg1 as Context
                val loadedLoader = arg2 as com.velvovik.adapters.yandex.e_2
                val nativeAd: com.velvovik.mediation.k_2 =
                    com.velvovik.adapters.yandex.d_2(any, context)
                // The wrapped ad's p is compared with the loader's height. For example, p 300
                // against height 250 fails the load with codes 0 and 10000, while p 250 or less
                // builds a view for the loader's size and sets it on the loader.
                if (nativeAd.p > loadedLoader.getSize().height) {
                    loadedLoader.onAdFailedToLoad(
                        "An ad has been loaded that does not meet the requirements for display",
                        0, 10000
                    )
                } else {
                    loadedLoader.setView(nativeAd.d(loadedLoader, loadedLoader.getSize()))
                    loadedLoader.view
                }
            }

            8 -> {
                val any = target as com.velvovik.internal.impl.b_2
                val adapter = arg1 as com.velvovik.mediation.a_2
                val context = arg2 as Context
                // Case 8 logs only when this flag is true. The adapter must be the AdMob c_2 type,
                // or the cast throws. The pending value is read, handed to the adapter, and then
                // the field is cleared, so a later read finds null.
                if (com.velvovik.internal.services.n_2.m) {
                    AdUtils.log(Log.DEBUG, "AppOpenAd", ": Begin load adapter ad")
                }
                val pending = any.f
                (adapter as com.velvovik.adapters.admob.c_2).f(context, pending)
                any.f = null
            }

            9 -> {
                val holder = target as AnalyticsHolder
                val builder = arg1 as ListBuilder
                val readingPeriod = arg2 as PeriodId?
                val queue = builder.build()
                val collector = holder.collector as PlaybackEventCollector
                val player = collector.player
                val tracker = collector.queueTracker
                // The tracker keeps its own copy of the built queue, not the list itself.
                tracker.queue = ListCopies.copyOf(queue)
                // An empty queue leaves playingPeriod and readingPeriod at their previous values.
                // A non-empty queue requires readingPeriod to be non-null, otherwise !! throws
                // NullPointerException.
                if (!queue.isEmpty()) {
                    tracker.playingPeriod = queue[0] as PeriodId
                    tracker.readingPeriod = readingPeriod!!
                }
                // The current period is looked up only when none is set yet, so an existing value
                // is kept across updates.
                if (tracker.currentPeriod == null) {
                    tracker.currentPeriod = QueueTracker.findCurrentPeriod(
                        player, tracker.queue, tracker.playingPeriod, tracker.period
                    )
                }
                // Timelines are refreshed last, after the queue and periods have been set.
                tracker.updateTimelines(player.getCurrentTimeline())
            }

            10 -> {
                // Cases 10 and 11 expect a Pair of an Int and a nullable PeriodId, forwarded in
                // the same positions where cases 13 and 14 pass windowIndex and periodId. The
                // owner must be a SourceList whose collector is a PlaybackEventCollector.
                val listener = target as CallbackRelay
                val arg = arg1 as Pair<*, *>
                val mediaLoadData = arg2 as LoadData?
                val collector = (listener.owner as SourceList).eventCollector
                (collector as PlaybackEventCollector).onMediaLoadData(
                    arg.first as Int, arg.second as PeriodId?, mediaLoadData
                )
            }

            11 -> {
                val listener = target as CallbackRelay
                val obj = arg1 as Pair<*, *>
                val error = arg2 as Exception?
                val collector = (listener.owner as SourceList).eventCollector
                (collector as PlaybackEventCollector).onSessionError(
                    obj.first as Int, obj.second as PeriodId?, error
                )
            }

            12 -> {
                val listener = target as CallbackRelay
                val format = arg1 as MediaFormat?
                val evaluation = arg2 as DecoderReuseInfo?
                val callbacks = listener.owner as ComponentCallbacks
                // Cases 12 and 16 both send a FormatChangedEvent stamped with the collector's
                // current event time. Case 12 uses code 1009 with 0 as the last argument, and case
                // 16 uses 1017 with 1.
                val log = SdkInfo.sdkInt
                val core = callbacks.core
                val analytics = core.analyticsCollector
                val eventTime = analytics.currentEventTime()
                analytics.sendEvent(eventTime, 1009, FormatChangedEvent(eventTime, format, evaluation, 0))
            }

            13 -> {
                // Cases 13 and 14 take the window index and period id from the dispatcher, not
                // from the operands, and hand them to the listener together with the payload.
                val dispatcher = target as SessionEventDispatcher
                val listener = arg1 as SessionEventListener
                val exception = arg2 as Exception?
                listener.onSessionError(dispatcher.windowIndex, dispatcher.periodId, exception)
            }

            14 -> {
                val dispatcher = target as SourceEventDispatcher
                val listener = arg1 as SourceEventListener
                val mediaLoadData = arg2 as LoadData?
                listener.onMediaLoadData(dispatcher.windowIndex, dispatcher.periodId, mediaLoadData)
            }

            15 -> {
                // Case 15 never completes normally: if Failures.fail returns, a
                // NullPointerException is thrown right after.
                Failures.fail((target as PendingSession).value)
                throw NullPointerException()
            }

            16 -> {
                val dispatcher = target as RendererEventDispatcher
                val format = arg1 as MediaFormat?
                val loadData = arg2 as DecoderReuseInfo?
                val log = SdkInfo.sdkInt
                val core = (dispatcher.listener as ComponentCallbacks).core
                // Unlike case 12, this case also stores the format as the core's videoFormat
                // before sending the event.
                core.videoFormat = format
                val analytics = core.analyticsCollector
                val eventTime = analytics.currentEventTime()
                analytics.sendEvent(eventTime, 1017, FormatChangedEvent(eventTime, format, loadData, 1))
            }

            19 -> {
                val service = target as IntentHandlerService
                val intent = arg1 as Intent?
                val tasks = arg2 as TaskCompletionSource<Void?>
                val counter = IntentHandlerService.counter
                try {
                    // setResult runs in finally, so the task completes with null even when
                    // handleIntent throws. That exception still leaves run() after the task is
                    // completed, so waiters on the task see the same result either way.
                    service.handleIntent(intent)
                } finally {
                    tasks.setResult(null)
                }
            }

            20 -> {
                // Cases 20 to 28 only forward the three operands, cast to the callee's parameter
                // types, to a static helper. Nullable casts let null operands through, while a
                // non-null operand of the wrong type throws ClassCastException.
                Ac.a(target as AdConfig.WebAssetCacheConfig?, arg1 as Ac?, arg2 as Context?)
            }

            21 -> {
                C9.a(target as C9?, arg1 as S5?, arg2 as JSONObject?)
            }

            22 -> {
                Kb.a(target as w0_2?, arg1 as Kb?, arg2 as InMobiAdRequestStatus?)
            }

            23 -> {
                Nb.b(target as InMobiUnifiedIdInterface?, arg1 as JSONObject?, arg2 as Error?)
            }

            24 -> {
                T1.a(target as N1?, arg1 as T1?, arg2 as Handler?)
            }

            25 -> {
                eb_2.c(target as String?, arg1 as Map<String, Any>?, arg2 as jb_2?)
            }

            26 -> {
                i5_2.a(target as i5_2?, arg1 as S9?, arg2 as Context?)
            }

            27 -> {
                w0_2.a(target as w0_2?, arg1 as Action?, arg2 as Callback?)
            }

            28 -> {
                x7_2.a(target as x7_2?, arg1 as D7?, arg2 as ViewGroup?)
            }

            else -> {
                // Any type with no case above, including 17 and 18, ends here. Because these casts
                // are nullable, the call still runs when the operands are null.
                ck.y(target as ck?, arg1 as Activity?, arg2 as String?)
            }
        }
    }
}
