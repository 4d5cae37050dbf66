// Another name of the template library's constant expressions.
package constants

typealias ConstantFactory = values.ConstantExpressions
