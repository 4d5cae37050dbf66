// Stand-in for a renamed error reporter.
package errors

fun interface Resolver {
    fun report(e: Throwable)
}
