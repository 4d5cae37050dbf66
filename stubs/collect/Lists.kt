// Stand-ins for an immutable-list library's builder (Guava-like), handing on to Kotlin's lists, and another name of
// its copy (FrozenList).
package collect

class ListBuilder(private val items: List<Any?>) {
    fun build() = items.toList()
}

typealias ListCopies = FrozenList
