// Stand-ins for InMobi view click handlers (ad SDK, R8-renamed, not rebuilt): no ad is shown here.
package com.inmobi.media

import android.view.View
import android.view.ViewGroup

class W6

class x7_2 {
    companion object {
        @JvmStatic
        fun a(target: x7_2, source: W6, view: View?) = Unit

        @JvmStatic
        fun a(target: x7_2?, container: D7?, parent: ViewGroup?) = Unit
    }
}

class Y7 {
    companion object {
        @JvmStatic
        fun a(target: Y7, view: View?) = Unit
    }
}

class b2_2 {
    companion object {
        @JvmStatic
        fun a(target: b2_2, view: View?) = Unit
    }
}

class z6_2 {
    companion object {
        @JvmStatic
        fun a(target: z6_2, view: View?) = Unit
    }
}
