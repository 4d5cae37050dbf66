// Stand-in for the mediation SDK's task runner (not rebuilt): tasks run on the main thread through
// the SDK's CallHandler (posted ones after the caller returns, delayed ones as it schedules them),
// lookups on a thread of their own.
package com.velvovik.sdk.base

import com.velvovik.internal.impl.CallHandler

object TaskRunner {
    private val handler by lazy { CallHandler() }

    @JvmStatic fun post(task: Runnable) {
        handler.post(task)
    }

    @JvmStatic fun postDelayed(delay: Long, task: Runnable) = handler.postAction(delay.toInt(), task)

    @JvmStatic fun postUi(task: Runnable) = post(task)

    @JvmStatic fun postWork(task: Runnable) = post(task)

    @JvmStatic fun schedule(delay: Int, task: Runnable) = postDelayed(delay.toLong(), task)

    @JvmStatic fun postBackground(task: Runnable) = Thread(task).start()
}
