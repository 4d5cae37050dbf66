// Stand-ins for the stdlib's shared empty map and its list and map lookups under R8's names.
package collections

object EmptyMaps {
    @JvmField val EMPTY: Map<Any?, Any?> = emptyMap()
}

object Lists {
    @JvmStatic
    fun elementOrNull(index: Int, list: List<*>) = list.getOrNull(index)
}

object Maps {
    @JvmStatic
    fun valueFor(key: Any?, map: Map<*, *>) = (map as Map<Any?, Any?>).getValue(key)
}
