// Stand-in for Guava's ImmutableList.copyOf.
package collect

import java.util.Collections

object FrozenList {
    /**
     * Null elements are kept, where Guava's ImmutableList.copyOf throws NullPointerException.
     */
    fun copyOf(items: Collection<*>): List<Any?> = Collections.unmodifiableList(ArrayList(items))
}
