// Stand-in for an R8-outlined null check.
package util

object Casts {
    @JvmStatic
    fun check(value: Any?) {
        requireNotNull(value)
    }
}
