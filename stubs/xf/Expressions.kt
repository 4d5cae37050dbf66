// Other names of the template library's expression types.
package xf

typealias h_2 = expressions.ExpressionResolver

typealias i_2 = expressions.ValueExpression
