// Stand-ins for the template library's root view and binding context (DivKit-like): errors are collected on the view.
package ge

import expressions.ExpressionResolver

class p_2 {
    @JvmField val errors = ArrayList<Throwable>()
}

class i_2(@JvmField val b: ExpressionResolver)
