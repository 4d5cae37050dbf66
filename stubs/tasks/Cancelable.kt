// Stand-in for a renamed cancellable task.
package tasks

fun interface Cancelable {
    fun cancel()
}
