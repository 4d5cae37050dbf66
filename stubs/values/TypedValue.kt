// Stand-in for a bundled library's typed value (internal): a value and the check of its type.
package values

interface TypedValue {
    val value: Any

    fun isValid(value: Any): Boolean
}
