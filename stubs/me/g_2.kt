// Stand-in for the template library's tab defaults (DivKit-like): 12 sp titles, no letter spacing, paddings 6 and 8.
package me

import app.ads2.eg_2
import app.ads2.j6_2
import app.ads2.ye_2
import values.ConstantExpressions.constant

object g_2 {
    @JvmField val l = eg_2(constant(12L), constant(ye_2.SP), constant(0.0), null, j6_2(constant(6L), constant(8L)))
}
