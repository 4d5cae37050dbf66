// Stand-in for the template library's value type checks (DivKit-like): a parsed value must pass isBooleanValue.
package validation

interface TypeHelper {
    fun defaultValue(): Any

    fun isBooleanValue(value: Any): Boolean
}
