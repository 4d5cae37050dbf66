// Stand-in for a collections library's indexed list that ArrayIterator reads by position.
package lists

interface IndexedList {
    fun count(): Int

    fun get(index: Int): Any?
}
