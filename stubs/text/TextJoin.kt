// R8-outlined string concatenation.
package text

object TextJoin {
    fun concat(a: String, b: String, c: String, d: String) = a + b + c + d
}
