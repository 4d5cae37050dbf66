// Stand-in for the Guava-like predicates that hide a map's null key: kind 3 tests map entries, other kinds test keys.
package filters

class NullKeyFilter(@JvmField val kind: Int) : (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean = if (kind == 3) (item as Map.Entry<*, *>).key != null else item != null
}
