// Stand-in for the template library's pager and gallery helper (DivKit-like); the renderer is not rebuilt, so a changed
// item needs no rebinding here.
package lg

import app.ads2.s4_2
import expressions.ExpressionResolver

object g0_2 {
    fun B(div: s4_2, resolver: ExpressionResolver) {}
}
