// Stand-in for the Vungle SDK's utility internals (not rebuilt).
package com.vungle.ads.internal.util

import android.content.Context

class i_2 {
    companion object {
        fun a(context: Context, helper: i_2) {}
    }
}

object r_2 {
    fun a(tag: String, handler: (Any?) -> Any?) {}

    fun b(tag: String, creator: (Any?, Any?) -> Any?) {}
}
