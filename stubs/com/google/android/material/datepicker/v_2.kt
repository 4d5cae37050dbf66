// Stand-in for Material's date-range picker dialog internals (R8-renamed): the confirm button C,
// the calendar/text toggle A, the input mode p; g() and f() redraw for the mode.
package com.google.android.material.datepicker

import android.view.View
import android.widget.CheckBox

abstract class v_2 {
    lateinit var C: View
    lateinit var A: CheckBox
    @JvmField var p = 0

    abstract fun b(): Selector

    abstract fun g(toggle: CheckBox)

    abstract fun f()

    interface Selector {
        fun v(): Boolean
    }
}
