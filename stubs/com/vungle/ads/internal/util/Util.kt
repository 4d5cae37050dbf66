// Stand-in for the Vungle SDK's utility internals (not rebuilt).
package com.vungle.ads.internal.util

import android.content.Context
import functions.Creator
import functions.Handler

class i_2 {
    companion object {
        fun a(context: Context, helper: i_2) {}
    }
}

object r_2 {
    fun a(tag: String, handler: Handler) {}

    fun b(tag: String, creator: Creator) {}
}
