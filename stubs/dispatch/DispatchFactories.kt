// Stand-in for a bundled library's builders (internal): the listener registry's.
package dispatch

import java.util.concurrent.CopyOnWriteArrayList

object DispatchFactories {
    @JvmField val LISTENER_INITIALIZER: () -> Any = { CopyOnWriteArrayList<Any>() }
}
