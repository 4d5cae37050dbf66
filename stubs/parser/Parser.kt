// Stand-in for the template library's validators and type checks (DivKit-like).
package parser

import validation.TypeHelper

fun interface ValueValidator {
    fun validate(value: Any?): Boolean
}

interface ListValidator {
    fun isValid(list: List<*>): Boolean
}

class DefaultTypeHelper(private val check: (Any) -> Boolean, private val default: Any) : TypeHelper {
    override fun defaultValue() = default

    override fun isBooleanValue(value: Any) = check(value)
}

typealias ParseFlag = parsing.ParseFlag

typealias ParseMode = parsing.ParseMode
