// Stand-in for the mediation SDK's full-screen content (not rebuilt): one show of a controller's ad;
// foreground is the one showing now.
package com.velvovik.internal.content

import android.app.Activity
import ads.AdCallback
import com.velvovik.internal.mediation.MediationController

class FullscreenContent(private val controller: MediationController, private val listener: AdCallback?) {
    @JvmField var trackLoadDelay = 0

    fun show(activity: Activity) {
        foreground = this
        try {
            controller.show(activity, listener)
        } finally {
            foreground = null
        }
    }

    companion object {
        @JvmField var foreground: FullscreenContent? = null
    }
}
