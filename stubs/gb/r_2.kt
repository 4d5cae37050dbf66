// Stand-in for a datastore-like simple actor: its scope (b), message consumer (c), message channel (d) and pending count (f).
package gb

class r_2(@JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?, @JvmField val f: Any?)
