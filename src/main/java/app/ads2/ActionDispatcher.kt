/*
 * Bundles many small callback bodies into one class, where the Int kind fixed at construction
 * picks the branch each interface method runs. One instance therefore acts as a logger, mapper,
 * validator, predicate or inset handler, depending on the kind it was built with. The branch
 * depends on kind alone, not on the argument. Several methods ignore kind and forward straight to
 * a static helper, and kind is the only state kept.
 */
package app.ads2

import analytics.AnalyticsCallback
import analytics.EventContext
import android.text.TextUtils
import android.util.Log
import android.view.View
import campaigns.CampaignContent
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.unity3d.services.ads.token.INativeTokenGeneratorListener
import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker
import com.unity3d.services.core.webview.bridge.Invocation
import com.yandex.mobile.ads.impl.mp
import completables.CompletedAction
import config.InstallationResult
import data.CampaignEntry
import data.CampaignsResponse
import data.ImpressionList
import encoding.EventEncoders
import enums.EnumIndex
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.ObjectInputStream
import java.util.Locale
import java.util.UUID
import media.ListenerEvent
import operators.EmptyMaybe
import operators.IterableFlow
import parser.ListValidator
import parser.ValueValidator
import playback.PlaybackCallback
import reactive.MaybeValue
import rx.RxAction
import rx.RxConsumer
import rx.RxFunction
import rx.RxPredicate
import transport.EventPayload
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Any kind that a method does not list falls into that method's else branch, so every method still
 * gives a defined result for an unlisted kind.
 */
class ActionDispatcher(@JvmField val kind: Int) : ListValidator, ValueValidator, ListenerEvent, RxConsumer, RxAction, RxFunction, RxPredicate, PlaybackCallback, Continuation<Any?, Any?>, mp, com.monetization.ads.exo.drm.g_2.b_2, com.monetization.ads.exo.drm.m_2.c_2, INativeTokenGeneratorListener, IInvocationCallbackInvoker, com.vungle.ads.internal.util.n_2, OnUserEarnedRewardListener, OnFailureListener, OnApplyWindowInsetsListener {

    /**
     * The EventContext argument is dropped and only kind is kept.
     */
    constructor(eventContext: EventContext?, kind: Int) : this(kind)

    /**
     * Ignores kind and returns whatever n_2.d gives for the UUID.
     */
    override fun a(uuid: UUID): com.monetization.ads.exo.drm.m_2 {
        return com.monetization.ads.exo.drm.n_2.d(uuid)
    }

    /**
     * Kind 16 calls c, kind 17 calls b and any other kind calls a. The cast throws if value is not
     * an f_2.a_2.
     */
    override fun a(value: Any?) {
        when (kind) {
            16 -> (value as com.monetization.ads.exo.drm.f_2.a_2).c()
            17 -> (value as com.monetization.ads.exo.drm.f_2.a_2).b()
            else -> (value as com.monetization.ads.exo.drm.f_2.a_2).a()
        }
    }

    /**
     * Kinds 0 and 1 ignore value and log to Android's Log with the FIAM.Headless tag. Kinds 4, 5,
     * 7, 9 and the default expect a Throwable and append its message, which prints as "null" when
     * absent. A value of the wrong type for its kind throws on the cast.
     */
    override fun accept(value: Any?) {
        when (kind) {
            0 -> Log.e("FIAM.Headless", "Impression store write failure")
            1 -> Log.e("FIAM.Headless", "Rate limiter client write failure")
            2 -> com.google.android.play.core.appupdate.b_2.z0("Event Triggered: " + (value as String))
            3 -> com.google.android.play.core.appupdate.b_2.z0("Fetched from cache")
            4 -> com.google.android.play.core.appupdate.b_2.B0("Cache read error: " + (value as Throwable).message)
            5 -> com.google.android.play.core.appupdate.b_2.B0("Impressions store read fail: " + (value as Throwable).message)
            6 -> com.google.android.play.core.appupdate.b_2.A0("App foreground rate limited ? : " + (value as Boolean))
            7 -> com.google.android.play.core.appupdate.b_2.B0("Cache write error: " + (value as Throwable).message)
            8 -> {
                // Locale.US keeps the count in ASCII digits whatever the device locale, so three
                // messages give "Successfully fetched 3 messages from backend".
                val response = value as CampaignsResponse
                com.google.android.play.core.appupdate.b_2.A0(String.format(Locale.US, "Successfully fetched %d messages from backend", response.messageList().size))
            }
            9 -> com.google.android.play.core.appupdate.b_2.B0("Service fetch error: " + (value as Throwable).message)
            else -> com.google.android.play.core.appupdate.b_2.B0("Impression store read fail: " + (value as Throwable).message)
        }
    }

    /**
     * Maps one value to another by kind. Kinds that are not listed, such as 0 or 1, take the
     * encoding branch and must receive an EventPayload.
     */
    override fun apply(value: Any?): Any? {
        when (kind) {
            2 -> return (value as ImpressionList).seenCampaigns()
            3 -> {
                // The nullable cast lets a null list reach the explicit check, so it fails with
                // "source is null" instead of a cast error.
                val list = value as List<*>?
                if (list == null) {
                    throw NullPointerException("source is null")
                }
                return IterableFlow(list, 1)
            }
            4 -> return (value as CampaignEntry).details()
            5 -> {
                val message = value as CampaignContent
                // Only detail cases with ordinal 0 to 3 pass through as a Maybe holding the
                // message. Any other ordinal is logged and replaced by the empty Maybe, so nothing
                // is emitted downstream.
                val detailsIndex = EnumIndex.ordinalOf(message.content().detailsCase())
                return if (detailsIndex == 0 || detailsIndex == 1 || detailsIndex == 2 || detailsIndex == 3) {
                    MaybeValue.just(message)
                } else {
                    com.google.android.play.core.appupdate.b_2.z0("Filtering non-displayable message")
                    EmptyMaybe.INSTANCE
                }
            }
            // The input is ignored and the shared completed instance is returned.
            9 -> return CompletedAction.INSTANCE
            12 -> return value as ByteArray
            else -> {
                val event = value as EventPayload
                // Encodes into an in-memory buffer. If encode throws, the exception is swallowed
                // and whatever bytes were written so far are returned, possibly none.
                val encoder = EventEncoders.encoder
                val stream = ByteArrayOutputStream()
                try {
                    encoder.encode(event, stream)
                } catch (e: IOException) {
                    // the stream only writes to memory
                }
                return stream.toByteArray()
            }
        }
    }

    /**
     * Kinds 2 and 3 accept a Double in [0.0, 1.0], and kinds 13, 18 and 19 accept a Long from 0 to
     * 99. Every other kind accepts any Long of 0 or more, so 100 fails kind 13 but passes kind 14.
     * A value of the wrong boxed type throws on the cast instead of returning false.
     */
    override fun validate(value: Any?): Boolean {
        when (kind) {
            0 -> return (value as Long) >= 0
            2 -> return (value as Double).let { it >= 0.0 && it <= 1.0 }
            3 -> return (value as Double).let { it >= 0.0 && it <= 1.0 }
            4 -> return (value as Long).let { it >= 0 }
            5 -> return (value as Long).let { it >= 0 }
            6 -> return (value as Long).let { it >= 0 }
            7 -> return (value as Long).let { it >= 0 }
            11 -> return (value as Long).let { it >= 0 }
            12 -> return (value as Long).let { it >= 0 }
            13 -> return (value as Long).let { it >= 0 && it < 100 }
            14 -> return (value as Long).let { it >= 0 }
            15 -> return (value as Long).let { it >= 0 }
            16 -> return (value as Long).let { it >= 0 }
            17 -> return (value as Long).let { it >= 0 }
            18 -> return (value as Long).let { it >= 0 && it < 100 }
            19 -> return (value as Long).let { it >= 0 && it < 100 }
            20 -> return (value as Long).let { it >= 0 }
            21 -> return (value as Long).let { it >= 0 }
            22 -> return (value as Long).let { it >= 0 }
            23 -> return (value as Long).let { it >= 0 }
            24 -> return (value as Long).let { it >= 0 }
            25 -> return (value as Long).let { it >= 0 }
            26 -> return (value as Long).let { it >= 0 }
            27 -> return (value as Long).let { it >= 0 }
            28 -> return (value as Long).let { it >= 0 }
            else -> return (value as Long).let { it >= 0 }
        }
    }

    /**
     * Because the cast targets a non-null type, a null value throws as well as a value of another
     * type.
     */
    override fun invoke(value: Any?) {
        // Only the listener's type is checked; nothing is called on it.
        when (kind) {
            0 -> value as AnalyticsCallback
            1 -> value as AnalyticsCallback
            2 -> value as AnalyticsCallback
            3 -> value as AnalyticsCallback
            4 -> value as AnalyticsCallback
            5 -> value as AnalyticsCallback
            else -> value as AnalyticsCallback
        }
    }

    /**
     * Passes the invocation to SharedInstances.a unchanged, whatever the kind.
     */
    override fun invokeCallback(invocation: Invocation) {
        com.unity3d.services.core.webview.bridge.SharedInstances.a(invocation)
    }

    /**
     * Every kind applies the same test, so an empty list is rejected and any list with one or more
     * elements is accepted.
     */
    override fun isValid(list: List<*>): Boolean {
        when (kind) {
            1 -> return list.size >= 1
            8 -> return list.size >= 1
            9 -> return list.size >= 1
            else -> return list.size >= 1
        }
    }

    /**
     * Pads the view with the system-bar insets, zeroing one edge by kind. Kind 27 drops the top,
     * kind 28 keeps all four and other kinds drop the bottom. With a 24px status bar and a 48px
     * navigation bar, kind 27 gives top 0 and bottom 48. The insets are returned unchanged, so
     * they are not consumed.
     */
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            27 -> {
                val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                view.setPadding(insets.left, 0, insets.right, insets.bottom)
                return windowInsets
            }
            28 -> {
                val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
                return windowInsets
            }
            else -> {
                val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                view.setPadding(insets.left, insets.top, insets.right, 0)
                return windowInsets
            }
        }
    }

    /**
     * Logs at info level under the OPS tag. A missing localized message prints as "Fail null".
     */
    override fun onFailure(e: Exception) {
        Log.i("OPS", "Fail " + e.localizedMessage)
    }

    /**
     * Hands the generated token to InMemoryTokenStorage.a.
     */
    override fun onReady(token: String) {
        com.unity3d.services.ads.token.InMemoryTokenStorage.a(token)
    }

    override fun onUserEarnedReward(reward: RewardItem) {
        // no-op
    }

    /**
     * Leaves creation of the ObjectInputStream for the given stream to o_2.a.
     */
    override fun provideObjectInputStream(stream: InputStream): ObjectInputStream {
        return com.vungle.ads.internal.util.o_2.a(stream)
    }

    /**
     * Calls the static b on g_2.b_2 whatever the kind.
     */
    override fun release() {
        com.monetization.ads.exo.drm.g_2.b_2.b()
    }

    /**
     * Kinds 0 and 1 are the success counterparts of accept's kinds 0 and 1. Any other kind reports
     * a cache write.
     */
    override fun run() {
        when (kind) {
            0 -> com.google.android.play.core.appupdate.b_2.z0("Impression store write success")
            1 -> com.google.android.play.core.appupdate.b_2.z0("Rate limiter client write success")
            else -> com.google.android.play.core.appupdate.b_2.z0("Wrote to cache")
        }
    }

    /**
     * Kind 10 passes an installation result only when both its id and its token value are non-null
     * and non-empty, so id "abc" with an empty token fails. Other kinds negate a Boolean, so they
     * pass false and reject true.
     */
    override fun test(value: Any?): Boolean {
        when (kind) {
            10 -> {
                val d = value as InstallationResult
                return !TextUtils.isEmpty(d.id) && !TextUtils.isEmpty(d.token.value)
            }
            else -> return !(value as Boolean)
        }
    }

    /**
     * The task is not inspected. Kind 13 yields 403 and every other kind yields -1.
     */
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            13 -> return 403
            else -> return -1
        }
    }
}
