// Stand-in for R8's outlined string concatenation helpers, one function under its several names.
package text

object StringConcat {
    @JvmStatic
    fun concat(first: String, second: Any?) = first + second
}

typealias Strings = StringConcat

typealias IntConcat = StringConcat
