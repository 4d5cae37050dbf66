// Stand-in for the template library's error reporting (DivKit-like): the error goes to the view's collected errors.
package r9

import ge.p_2

object b_2 {
    fun Y(view: p_2, error: Throwable) {
        view.errors.add(error)
    }
}
