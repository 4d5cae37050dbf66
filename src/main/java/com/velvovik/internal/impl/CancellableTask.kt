/*
 * A cancellable job with two modes selected by kind. kind 0 holds a posted Runnable weakly and can
 * remove it from its Handler. kind 1 times out a MediationUnit request: startTimeout schedules it
 * through TaskRunner, and run notifies the unit unless cancel has cleared the target. Weak
 * references throughout let the watched objects be collected; a collected target counts as
 * inactive.
 */
package com.velvovik.internal.impl

import android.os.Handler
import ads.AdsUtils
import com.velvovik.internal.WeakHolder
import com.velvovik.mediation.MediationUnit
import com.velvovik.sdk.base.CancellableJob
import com.velvovik.sdk.base.TaskRunner
import core.SdkGlobals
import java.lang.ref.WeakReference
import org.json.JSONException

/**
 * kind 0 wraps a runnable weakly for handler-posted work. kind 1, from the no-argument
 * constructor, is a request timeout that weakly watches a MediationUnit.
 */
internal open class CancellableTask : CancellableJob {

    @JvmField
    val kind: Int

    @JvmField
    var handler: Handler? = null

    @JvmField
    var target: Any? = null

    internal constructor() {
        kind = 1
    }

    internal constructor(handler: Handler?, runnable: Runnable) {
        kind = 0
        this.handler = handler
        target = WeakHolder(WeakReference(runnable), 0)
    }

    @Throws(JSONException::class)
    internal fun startTimeout(n: MediationUnit) {
        // Clears any previous watch first, so one instance tracks a single unit at a time.
        cancel()
        target = WeakReference(n)
        n.beginRequest()
        // Scheduling is skipped if target has been cleared by the time beginRequest returns.
        if (target != null) {
            // The timeout is one fifth of the configured loading timeout; for example 10000 gives
            // 2000.
            val duration = AdsUtils.getLoadingTimeout(SdkGlobals.settings) / 5
            TaskRunner.schedule(duration, this)
        }
    }

    internal fun isSameUnit(unit: MediationUnit): Boolean {
        val target = if (target != null)
            (target as WeakReference<MediationUnit?>).get() else {
            null
        }
        // Returns true when nothing is watched or the unit was collected, not only on an exact
        // match.
        return target == null || target == unit
    }

    override fun cancel() {
        when (kind) {
            0 -> {
                val runnable = (target as WeakHolder).ref?.get()
                // Callbacks are removed only while the runnable is still reachable; the handler is
                // dropped either way.
                if (runnable != null) {
                    handler?.removeCallbacks(runnable)
                    (target as WeakHolder).ref = null
                }
                handler = null
            }
            else -> {
                target = null
                handler?.removeCallbacks(this)
                handler = null
            }
        }
    }

    override fun setHandler(handler: Handler?) {
        this.handler = handler
    }

    override fun isActive(): Boolean {
        return when (kind) {
            // A kind 0 job is active while its runnable is alive and it is still attached to a
            // handler; a kind 1 job is active while its unit is alive.
            0 -> ((target as WeakHolder).ref?.get() != null && handler != null)
            else -> (target as WeakReference<*>?)?.get() != null
        }
    }

    override fun run() {
        when (kind) {
            0 -> {
                (target as WeakHolder).ref?.get()?.run()
                (target as WeakHolder).ref = null
                handler = null
            }
            else -> {
                // The handler and target are cleared around the notification, so after firing the
                // job reports inactive and CallHandler will not repeat it.
                handler = null
                (target as WeakReference<MediationUnit?>?)?.get()
                    ?.onRequestTimeout()
                target = null
            }
        }
    }
}
