// Stand-in for an R8 grab-bag of outlined checks.
package requests

object RequestUtils {
    @JvmStatic
    fun process(value: Any?) {
        requireNotNull(value)
    }

    @JvmStatic
    fun validate(value: Any?) {
        if (value == null) throw NullPointerException()
    }
}
