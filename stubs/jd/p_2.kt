// Stand-in for the template library's div binder (DivKit-like).
package jd

import android.view.View
import app.ads2.s5

interface p_2 {
    fun bindView(view: View, div: s5, divView: ge.p_2)
}
