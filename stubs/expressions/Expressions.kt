// Stand-in for the template library's expressions (DivKit-like); without an expression engine every expression is a constant.
package expressions

interface ExpressionResolver

class ValueExpression(@JvmField val value: Any) {
    fun evaluate(resolver: ExpressionResolver): Any = value

    fun a(resolver: ExpressionResolver): Any = evaluate(resolver)
}

typealias Duration = ValueExpression
