// Stand-in for the mediation SDK's main-thread poster (not rebuilt).
package com.velvovik.sdk.base

import android.os.Handler
import android.os.Looper

object a_2 {
    private val main = Handler(Looper.getMainLooper())

    @JvmStatic
    fun e(task: Runnable) {
        main.post(task)
    }
}
