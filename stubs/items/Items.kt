// Stand-ins for a list library's item source and its marked items.
package items

interface ItemSource {
    fun items(): List<Any?>
}

class MarkedItem(@JvmField val value: Any?)
