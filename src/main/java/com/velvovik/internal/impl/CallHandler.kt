/*
 * A Handler that runs each posted Runnable inside a guard and can repeat it. postAction chooses
 * between inline execution, an immediate post, or a timed message with the delay stored in arg1.
 * dispatchMessage then hands that delay to executeAction, which re-posts a still-active
 * CancellableJob after each run. Exceptions are logged, except in test ad mode, where they
 * propagate.
 */
package com.velvovik.internal.impl

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.util.Log
import com.velvovik.internal.services.SdkRuntime
import com.velvovik.sdk.base.CancellableJob

/**
 * The no-argument Handler constructor binds it to the looper of the constructing thread.
 */
internal class CallHandler : Handler() {

    /**
     * Only messages that carry a callback are handled; arg1 carries the repeat delay set by
     * postAction.
     */
    override fun dispatchMessage(msg: Message) {
        val task = msg.callback
        if (task != null) {
            executeAction(msg.arg1, task)
        }
    }

    fun executeAction(delay: Int, action: Runnable) {
        try {
            action.run()
            // Repeats only for delays above 40 that are still active. A job posted with 100 reruns
            // every 100 ms until cancelled. Plain runnables wrapped by postAction are never
            // repeated, because the message holds the raw runnable.
            if (delay > 40 && action is CancellableJob && action.isActive) {
                postAction(delay, action)
            }
        } catch (e: Throwable) {
            if (SdkRuntime.isTestAdMode()) throw e
            try {
                Log.e("AdMediator", "CallHandler: " + e.javaClass.name, e)
            } catch (e1: Throwable) {
                // ignore
            }
        }
    }

    internal fun postAction(delay: Int, action: Runnable): CancellableJob? {
        if (delay < 50) {
            // Delays under 50 are not timed: positive ones, or calls from another thread, are
            // posted to run next; a zero or negative delay on this looper runs inline. None return
            // a job.
            if (delay >= 1 || looper !== Looper.myLooper()) {
                post(action)
            } else {
                executeAction(0, action)
            }
            return null
        }
        val message = Message.obtain(this, action)
        val result: CancellableJob
        if (action is CancellableJob) {
            result = action
            action.setHandler(this)
        } else {
            // Plain runnables get a CancellableTask wrapper so callers can still cancel them.
            result = CancellableTask(this, action)
        }
        message.arg1 = delay
        try {
            if (sendMessageAtTime(
                    message, SystemClock.uptimeMillis() + delay
                )
            ) {
                return result
            }
            Log.e("AdMediator", "CallHandler send job failed. See warnings for information")
        } catch (e: IllegalStateException) {
            Log.e("AdMediator", "CallHandler send job failed: " + e.javaClass.name, e)
        }
        return null
    }
}
