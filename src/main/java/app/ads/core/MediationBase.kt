/*
 * Keeps one object in `state` and a number in `kind`, and the number chosen at construction
 * decides what that object is: a map of agents keyed by placement ID, a shimmer (`c_2`), a pool
 * queue of `Poolable` items, a weak reference to the application, an identity set, or whatever the
 * two-argument constructor is given. Each method casts `state` to the one type it expects, so only
 * the methods that match the constructed kind can be called; any other call fails with a
 * ClassCastException. The ad-failure callbacks go through `failLoad` and `failShow`, which share
 * the agent map with `add` and `remove`.
 */
package app.ads.core

import android.app.Application
import android.content.Context
import android.content.res.TypedArray
import android.preference.PreferenceManager
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.model.animatable.AnimatableValue
import app.dispatch.DispatchDefaults
import com.velvovik.adapters.ironsource.m_2
import com.velvovik.mediation.g_2
import com.facebook.shimmer.b_2
import com.facebook.shimmer.c_2
import com.ironsource.mediationsdk.logger.IronSourceError
import holders.StateHolders
import com.airbnb.lottie.value.Keyframe
import list.ItemHolder
import list.ItemHost
import com.bumptech.glide.load.model.ByteArrayLoader
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import pool.Poolable
import strings.LongConcat
import text.IntConcat
import v4.Util
import java.lang.ref.WeakReference
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.IdentityHashMap
import java.util.Queue
import java.util.concurrent.ConcurrentHashMap

/** Shared base whose [state] holds a different object depending on [kind]. */
@Suppress("UNCHECKED_CAST")
abstract class MediationBase : AnimatableValue<Any?, Any?>, ModelLoaderFactory<ByteArray, Any> {
    /**
     * Set only by the constructors; after that, only `toString` reads it.
     */
    @JvmField
    var kind: Int = 0

    @JvmField
    var state: Any? = null

    /**
     * Kinds 8 and 13 leave `state` null. Every kind not listed, including 0, gets the pool queue.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            8, 13 -> {}
            10 -> state = ConcurrentHashMap<String, g_2>()
            11 -> state = c_2()
            14 -> state = StringBuilder()
            15 -> state = StateHolders.of(DispatchDefaults.INITIAL)
            // An identity-backed set compares tracked objects by reference, not by `equals`, so
            // two equal but distinct objects are tracked separately.
            16 -> state = Collections.newSetFromMap(IdentityHashMap<Any?, Boolean>())
            else -> {
                // Reads the helper's table so that class is initialised before the pool queue is made
                val chars = Util.CHARS
                // The starting capacity of 20 equals the cap that `recycleItem` enforces.
                state = ArrayDeque<Poolable>(20)
            }
        }
    }

    /**
     * The weak reference does not keep the application alive, so `getContext` returns null once it
     * has been collected.
     */
    constructor(application: Application) {
        kind = 9
        state = WeakReference(application)
    }

    constructor(pager: ViewPager2) : this(pager, 2)

    constructor(state: Any?, kind: Int) {
        this.kind = kind
        this.state = state
    }

    constructor(host: ItemHost) : this(host, 7)

    /**
     * Requires `state` to be a list of keyframes, as given through the `(state, kind)`
     * constructor.
     */
    final override fun getKeyframes(): List<Keyframe<Any?>> {
        return state as List<Keyframe<Any?>>
    }

    final override fun isStatic(): Boolean {
        // True for no keyframes, or for one keyframe that is itself static; two or more keyframes
        // always give false.
        return (state as List<*>).isEmpty() ||
                (state as List<*>).size == 1 && ((state as List<*>)[0] as Keyframe<*>).isStatic()
    }

    fun failLoad(id: String?, error: IronSourceError?) {
        // Removing the agent before reporting means a later callback with the same ID finds
        // nothing and does nothing.
        val agent = (state as ConcurrentHashMap<String, g_2>).remove(id)
        if (agent != null) {
            m_2.d(agent, error)
        }
    }

    /**
     * Removes only if the placement ID still maps to this same agent, so a newer agent registered
     * under that ID is left in place.
     */
    fun remove(agent: g_2): Boolean =
        (state as ConcurrentHashMap<String, g_2>).remove(agent.placementId, agent)

    fun failShow(id: String?, error: IronSourceError?) {
        val agent = (state as ConcurrentHashMap<String, g_2>).remove(id)
        if (agent != null) {
            // When `error` is null, the exception carries a null message.
            agent.onAdFailedToShow(Exception(if (error != null) error.errorMessage else null))
        }
    }

    fun add(agent: g_2): Boolean {
        // Duplicate placement IDs are rejected: the new agent is told it failed to load, and the
        // existing entry is kept.
        if ((state as ConcurrentHashMap<String, g_2>).containsKey(agent.placementId)) {
            agent.onAdFailedToLoad("The instance ID is already used", 0, 5)
            return false
        }
        (state as ConcurrentHashMap<String, g_2>)[agent.placementId] = agent
        return true
    }

    /** Refreshes the shimmer's colors and gradient positions and returns it. */
    fun buildShimmer(): c_2 {
        // Rewrites the four entries of `b` from `d` and `e`, and the four entries of `a` from `k`
        // and `l`, in place on the stored shimmer.
        val shimmer = state as c_2
        val colors = shimmer.b
        if (shimmer.f != 1) {
            colors[0] = shimmer.e
            colors[1] = shimmer.d
            colors[2] = shimmer.d
            colors[3] = shimmer.e
        } else {
            colors[0] = shimmer.d
            colors[1] = shimmer.d
            colors[2] = shimmer.e
            colors[3] = shimmer.e
        }
        val positions = shimmer.a
        if (shimmer.f != 1) {
            // Stops are centred on 0.5. With k=0 and l=0.5 this gives 0.25, 0.4995, 0.5005 and
            // 0.75. The 0.001 keeps the inner two stops apart when k is 0.
            positions[0] = Math.max((1.0f - shimmer.k - shimmer.l) / 2.0f, 0.0f)
            positions[1] = Math.max((1.0f - shimmer.k - 0.001f) / 2.0f, 0.0f)
            positions[2] = Math.min((shimmer.k + 1.0f + 0.001f) / 2.0f, 1.0f)
            positions[3] = Math.min((shimmer.k + 1.0f + shimmer.l) / 2.0f, 1.0f)
        } else {
            // With k=0.3 and l=0.5 this gives 0, 0.3, 0.8 and 1. The middle stops are capped at 1.
            positions[0] = 0.0f
            positions[1] = Math.min(shimmer.k, 1.0f)
            positions[2] = Math.min(shimmer.k + shimmer.l, 1.0f)
            positions[3] = 1.0f
        }
        return shimmer
    }

    /**
     * Applies only the attributes present in `a`; absent ones keep their current values. A
     * negative value throws before it is assigned, but fields already applied earlier in the call
     * stay changed. The result is `this` cast to `b_2`, so the subclass must be a `b_2`.
     */
    open fun readShimmerAttributes(a: TypedArray): b_2 {
        if (a.hasValue(3)) {
            (state as c_2).n = a.getBoolean(3, (state as c_2).n)
        }
        if (a.hasValue(0)) {
            (state as c_2).o = a.getBoolean(0, (state as c_2).o)
        }
        if (a.hasValue(1)) {
            // The float is clamped to 0..1 and scaled to one byte. For example, 0.3 gives
            // (0.3*255).toInt() = 76. That byte replaces the top 8 bits of `e`, and the low 24
            // bits are kept.
            val baseAlpha = (Math.min(1.0f, Math.max(0.0f, a.getFloat(1, 0.3f))) * 255.0f).toInt()
            val shimmer = state as c_2
            shimmer.e = baseAlpha shl 24 or (shimmer.e and 0x00FFFFFF)
        }
        if (a.hasValue(11)) {
            val highlightAlpha = (Math.min(1.0f, Math.max(0.0f, a.getFloat(11, 1.0f))) * 255.0f).toInt()
            val shimmer = state as c_2
            shimmer.d = highlightAlpha shl 24 or (0x00FFFFFF and shimmer.d)
        }
        if (a.hasValue(7)) {
            // The current long value is truncated to int only to serve as the default; the value
            // read is widened back to long.
            val duration = a.getInt(7, (state as c_2).s.toInt()).toLong()
            if (duration < 0L) {
                throw IllegalArgumentException(LongConcat.concat("Given a negative duration: ", duration))
            }
            (state as c_2).s = duration
        }
        if (a.hasValue(14)) {
            (state as c_2).q = a.getInt(14, (state as c_2).q)
        }
        if (a.hasValue(15)) {
            val delay = a.getInt(15, (state as c_2).t.toInt()).toLong()
            if (delay < 0L) {
                throw IllegalArgumentException(LongConcat.concat("Given a negative repeat delay: ", delay))
            }
            (state as c_2).t = delay
        }
        if (a.hasValue(16)) {
            (state as c_2).r = a.getInt(16, (state as c_2).r)
        }
        if (a.hasValue(5)) {
            // Any value outside 1..3 is stored as 0.
            when (a.getInt(5, (state as c_2).c)) {
                1 -> (state as c_2).c = 1
                2 -> (state as c_2).c = 2
                3 -> (state as c_2).c = 3
                else -> (state as c_2).c = 0
            }
        }
        if (a.hasValue(17)) {
            // Any value other than 1 is stored as 0.
            if (a.getInt(17, (state as c_2).f) != 1) {
                (state as c_2).f = 0
            } else {
                (state as c_2).f = 1
            }
        }
        if (a.hasValue(6)) {
            val q = a.getFloat(6, (state as c_2).l)
            if (q < 0.0f) {
                throw IllegalArgumentException("Given invalid dropoff value: " + q)
            }
            (state as c_2).l = q
        }
        if (a.hasValue(9)) {
            val u = a.getDimensionPixelSize(9, (state as c_2).g)
            if (u < 0) {
                throw IllegalArgumentException(IntConcat.concat("Given invalid width: ", u))
            }
            (state as c_2).g = u
        }
        if (a.hasValue(8)) {
            val v = a.getDimensionPixelSize(8, (state as c_2).h)
            if (v < 0) {
                throw IllegalArgumentException(IntConcat.concat("Given invalid height: ", v))
            }
            (state as c_2).h = v
        }
        if (a.hasValue(13)) {
            val k = a.getFloat(13, (state as c_2).k)
            if (k < 0.0f) {
                throw IllegalArgumentException("Given invalid intensity value: " + k)
            }
            (state as c_2).k = k
        }
        if (a.hasValue(19)) {
            val j = a.getFloat(19, (state as c_2).i)
            if (j < 0.0f) {
                throw IllegalArgumentException("Given invalid width ratio: " + j)
            }
            (state as c_2).i = j
        }
        if (a.hasValue(10)) {
            val h = a.getFloat(10, (state as c_2).j)
            if (h < 0.0f) {
                throw IllegalArgumentException("Given invalid height ratio: " + h)
            }
            (state as c_2).j = h
        }
        if (a.hasValue(18)) {
            (state as c_2).m = a.getFloat(18, (state as c_2).m)
        }
        return this as b_2
    }

    abstract fun createItem(): Poolable

    abstract fun isReady(): Boolean

    /**
     * Requires `state` to be a `ByteArrayLoader.Converter`; the factory argument is not used.
     */
    final override fun build(binder: MultiModelLoaderFactory): ModelLoader<ByteArray, Any> =
        ByteArrayLoader(state as ByteArrayLoader.Converter<Any>)

    open fun canHandle(item: ItemHolder): Boolean {
        return true
    }

    fun obtainItem(): Poolable {
        // `poll` returns null on an empty queue, and only then is `createItem` called.
        val item = (state as Queue<Poolable>).poll()
        return item ?: createItem()
    }

    /**
     * Requires `state` to be a Context. For example, the package com.example.app gives
     * "com.example.app_preferences".
     */
    fun getPreferencesName(): String = (state as Context).packageName + "_preferences"

    /**
     * Banner, interstitial and rewarded load failures all go to `failLoad`; show failures go to
     * `failShow`.
     */
    open fun onBannerAdLoadFailed(id: String?, error: IronSourceError?) {
        failLoad(id, error)
    }

    open fun onInterstitialAdLoadFailed(id: String?, error: IronSourceError?) {
        failLoad(id, error)
    }

    open fun onInterstitialAdShowFailed(id: String?, error: IronSourceError?) {
        failShow(id, error)
    }

    open fun onRewardedVideoAdLoadFailed(id: String?, error: IronSourceError?) {
        failLoad(id, error)
    }

    open fun onRewardedVideoAdShowFailed(id: String?, error: IronSourceError?) {
        failShow(id, error)
    }

    abstract fun onFirstTracked()

    abstract fun onLastUntracked()

    fun matchesSequence(seq: CharSequence?, i: Int): Boolean {
        // `i` may equal `seq.length` but may not exceed it.
        if (seq == null || i < 0 || seq.length - i < 0) {
            throw IllegalArgumentException()
        }
        // A null check object falls back to `isReady`.
        val check = state as SequenceCheck? ?: return isReady()
        // 0 means a match, 1 means no match, anything else falls back to the default
        return when (check.check(seq, i)) {
            0 -> true
            1 -> false
            else -> isReady()
        }
    }

    fun recycleItem(item: Poolable) {
        // Items offered while 20 are already pooled are dropped, so the queue never grows past 20.
        if ((state as Queue<Poolable>).size < 20) (state as Queue<Poolable>).offer(item)
    }

    abstract fun setIdentifier(identifier: String)

    override fun toString(): String {
        when (kind) {
            // Prints "values=[...]" for a non-empty list and an empty string for an empty list.
            3 -> {
                val builder = StringBuilder()
                if (!(state as List<*>).isEmpty()) {
                    builder.append("values=")
                    builder.append(Arrays.toString((state as List<*>).toTypedArray()))
                }
                return builder.toString()
            }
            else -> return super.toString()
        }
    }

    fun getContext(): Context? {
        // Returns null both when `state` is null and when the referenced object has been
        // collected.
        val ref = state as WeakReference<*>?
        if (ref != null) {
            return ref.get() as Context?
        }
        return null
    }

    @Suppress("DEPRECATION")
    fun savePreference(key: String?, value: String?) {
        val sp = PreferenceManager.getDefaultSharedPreferences(state as Context)
        if (sp != null) {
            val editor = sp.edit()
            editor.putString(key, value)
            // `commit` writes synchronously on the calling thread, and its boolean result is not
            // checked.
            editor.commit()
        }
    }

    fun notifyDestroy(target: Any?, tracked: Boolean) {
        // The size is taken before the change so the two callbacks fire only on transitions.
        // Adding to an empty set calls `onFirstTracked`. Removing the only member calls
        // `onLastUntracked`. Re-adding an object already present changes nothing and calls
        // nothing.
        val oldSize = (state as Set<*>).size
        if (tracked) {
            (state as MutableSet<Any?>).add(target)
            if (oldSize == 0) onFirstTracked()
        } else if ((state as MutableSet<Any?>).remove(target) && oldSize == 1) onLastUntracked()
    }
}
