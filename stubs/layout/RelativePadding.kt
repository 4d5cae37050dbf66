// Stand-in for a view's padding as first laid out.
package layout

class RelativePadding(@JvmField val offset: Int)
