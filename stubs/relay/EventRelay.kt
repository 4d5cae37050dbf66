// Stand-in for a library's event relay, bound to its handler.
package relay

class EventRelay(@JvmField val handler: Any)
