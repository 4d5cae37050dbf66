// Stand-in for a layout library's state snapshot.
package state

open class StateSnapshot
