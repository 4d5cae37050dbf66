// Stand-ins for the mediation SDK's consent sheet behaviour (not rebuilt; material BottomSheetBehavior-like): zv keeps
// the top inset (i), gesture inset (g), sheet view (A), fit-to-contents flag (a), collapsed offset (o), parent height
// (z), fit-to-contents offset (l), state (s, 4: collapsed) and peek height (a()); k_2 is its insets callback state.
package com.velvovik.internal.consent

import java.lang.ref.WeakReference

class zv {
    @JvmField var i = 0
    @JvmField var g = 0
    @JvmField var A: WeakReference<*>? = null
    @JvmField var a = false
    @JvmField var o = 0
    @JvmField var z = 0
    @JvmField var l = 0
    @JvmField var s = 4
    @JvmField var peekHeight = 0

    fun a() = peekHeight + g
}

class k_2(@JvmField val a: Boolean, @JvmField val b: zv)
