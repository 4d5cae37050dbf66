// Stand-in for the bundled media library's assertion helper (ExoPlayer-like).
package checks

object Failures {
    @JvmStatic
    fun fail(value: Any?) {
        throw IllegalStateException(value.toString())
    }
}
