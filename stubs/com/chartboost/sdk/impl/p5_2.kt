// Stand-in for a Chartboost view's click handler (ad SDK, R8-renamed, not rebuilt).
package com.chartboost.sdk.impl

import android.view.View

class p5_2 {
    companion object {
        @JvmStatic
        fun a(target: p5_2, view: View?) = Unit
    }
}
