// Stand-in for the bundled media library's sorted-times searches (ExoPlayer Util-like): floor finds the last time at or
// before the value, ceil the first time after it; stayInBounds keeps the index inside the array.
package util

import java.util.Arrays

object SearchUtil {
    fun binarySearchFloor(array: LongArray, value: Long, stayInBounds: Boolean): Int {
        var index = Arrays.binarySearch(array, value)
        // Among equal times this returns the last one; ExoPlayer's inclusive floor returns the
        // first.
        if (index < 0) index = -index - 2 else while (index + 1 < array.size && array[index + 1] == value) index++
        return if (stayInBounds) maxOf(0, index) else index
    }

    @Suppress("UNCHECKED_CAST")
    fun binarySearchFloorList(list: List<*>, value: Long, stayInBounds: Boolean): Int =
        binarySearchFloor((list as List<Long>).toLongArray(), value, stayInBounds)

    fun binarySearchCeil(array: LongArray, value: Long, stayInBounds: Boolean): Int {
        var index = Arrays.binarySearch(array, value)
        if (index < 0) index = -index - 1 else while (index < array.size && array[index] == value) index++
        return if (stayInBounds) minOf(array.size - 1, index) else index
    }
}
