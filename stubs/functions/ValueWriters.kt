// Stand-in for the template library's value converters for writing JSON (DivKit-like).
package functions

import common.Lambdas

object ValueWriters {
    @JvmField val EXPRESSION_WRITER = Lambdas.identity
    @JvmField val STRING_WRITER = Lambdas.identity
}
