// Stand-in for a renamed overflow-menu holder of a bundled template view (DivKit-like).
package app.popup

class PopupHolder(@JvmField val menuListener: Any?)
