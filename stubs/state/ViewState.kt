// Stand-in for a renamed holder of a view's state value.
package state

class ViewState(@JvmField val value: Any?)
