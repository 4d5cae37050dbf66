// Stand-in for a bundled library's argument check (internal).
package common

object Checks {
    @JvmStatic
    fun verify(value: Any?) {
        checkNotNull(value)
    }
}
