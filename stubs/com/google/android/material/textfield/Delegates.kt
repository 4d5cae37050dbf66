// Stand-ins for Material text-field end-icon delegates (R8-renamed): clear text (c_2), dropdown
// (i_2), password toggle (t_2); q() refreshes the end icon.
package com.google.android.material.textfield

import android.widget.EditText

abstract class c_2 {
    @JvmField var i: EditText? = null

    abstract fun q()
}

abstract class i_2 {
    abstract fun u()
}

abstract class t_2 {
    @JvmField var f: EditText? = null

    abstract fun q()
}
