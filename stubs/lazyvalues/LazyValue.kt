// Stand-in for a bundled library's lazy value (internal): made on first use.
package lazyvalues

class LazyValue(initializer: () -> Any) : Lazy<Any> by lazy(initializer)
