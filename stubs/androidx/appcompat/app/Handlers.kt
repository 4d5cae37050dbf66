// Renamed internals that R8 moved into this package (not AppCompat's): a message callback wrapper
// holding its result handler (g_2), and a host that a task tells when it is done (r_2).
package androidx.appcompat.app

class g_2(@JvmField val b: Any?)

open class r_2 {
    open fun a() {}
}
