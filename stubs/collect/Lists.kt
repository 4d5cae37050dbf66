// Stand-ins for an immutable-list library's builder and copy (Guava-like), handing on to Kotlin's lists.
package collect

class ListBuilder(private val items: List<Any?>) {
    fun build() = items.toList()
}

object ListCopies {
    @JvmStatic
    fun copyOf(list: List<Any?>) = list.toList()
}
