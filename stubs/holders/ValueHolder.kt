// Stand-in for a bundled library's lazy holder (internal): mode 0 makes the value once for all
// threads, any other mode without a lock.
package holders

class ValueHolder(mode: Int, initializer: () -> Any) :
    Lazy<Any> by lazy(if (mode == 0) LazyThreadSafetyMode.SYNCHRONIZED else LazyThreadSafetyMode.NONE, initializer)
