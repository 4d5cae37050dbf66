// Stand-in for a bundled library's lazy-value factory (internal): hands on to Kotlin's lazy.
package factories

import lazyvalues.LazyValue

object LazyFactories {
    @JvmStatic
    fun createLazy(initializer: () -> Any) = LazyValue(initializer)
}
