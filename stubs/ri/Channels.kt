// Stand-ins for kotlinx-coroutines channel internals (internal in the served library): the marker of no element, and a
// channel's handler for elements that were never delivered.
package ri

object g_2 {
    @JvmField val l = Any()
}

class e_2(@JvmField val c: (Any?) -> Unit)
