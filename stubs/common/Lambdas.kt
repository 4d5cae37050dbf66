// Stand-in for shared function values of the bundled libraries.
package common

object Lambdas {
    @JvmField val identity = { value: Any? -> value }
}
