// Stand-in for Yandex Mobile Ads' integration inspector screen (ad SDK, not rebuilt): its back
// button closes it.
package com.yandex.mobile.ads.features.debugpanel.ui

import android.app.Activity
import android.view.View

class IntegrationInspectorActivity : Activity() {
    companion object {
        @JvmStatic
        fun d(activity: IntegrationInspectorActivity, view: View?) = activity.finish()
    }
}
