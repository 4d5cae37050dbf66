// Stand-in for a library's two-argument function type.
package app.callables

interface Creator {
    fun invoke(first: Any, second: Any): Any
}
