// Stand-in for the Vungle SDK's ad internals (not rebuilt): ad objects that hear an error (i3_2).
package com.vungle.ads

class i3_2(val code: Int)

class z_2 {
    companion object {
        fun a(ad: z_2, error: i3_2) {}
    }
}

class d0_2

object c0_2 {
    fun f(ad: d0_2, error: i3_2) {}
}

class f1_2

object x0_2 {
    fun b(ad: f1_2, error: i3_2) {}
}
