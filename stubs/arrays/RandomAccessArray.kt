// Stand-in for a collections-library array view (size and backing values) that ArrayIterator walks.
package arrays

interface RandomAccessArray {
    val size: Int
    val values: Array<Any?>
}
