// Stand-in for a coroutines-library marker value that stands for "nothing yet".
package app.dispatch

object DispatchDefaults {
    @JvmField
    val INITIAL = Any()
}
