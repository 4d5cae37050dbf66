// Stand-in for the Vungle SDK's internals (not rebuilt): ad players and listeners that hear an error.
package com.vungle.ads.internal

import com.vungle.ads.i3_2
import values.Holder

class y_2

object x {
    fun e(player: y_2, error: i3_2) {}
}

class l1_2 {
    companion object {
        fun c(listener: l1_2, error: i3_2) {}
    }
}

object r1_2 {
    fun a(holder: Holder) {}
}
