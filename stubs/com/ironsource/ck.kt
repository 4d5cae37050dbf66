// Stand-in for an ironSource internal (the SDK is not rebuilt): nothing is shown here.
package com.ironsource

import android.app.Activity

class ck {
    companion object {
        @JvmStatic fun y(target: ck?, activity: Activity?, placement: String?) = Unit
    }
}
