// Stand-in for the template library's constant expressions (DivKit-like).
package values

import expressions.ValueExpression

object ConstantExpressions {
    fun constant(value: Any) = ValueExpression(value)
}
