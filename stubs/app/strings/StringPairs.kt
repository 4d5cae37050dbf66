// Stand-in for a string helper that joins two strings.
package app.strings

object StringPairs {
    @JvmStatic
    fun combine(first: String, second: String) = first + second
}
