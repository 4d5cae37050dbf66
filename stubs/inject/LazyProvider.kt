// Stand-in for a renamed lazy provider (javax.inject Provider-like).
package inject

fun interface LazyProvider<T> {
    fun get(): T
}
