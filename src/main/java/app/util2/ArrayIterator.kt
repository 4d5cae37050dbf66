/*
 * Walks one of several backing sources with a single cursor, index, where type fixes how source is
 * read. Each secondary constructor pins the code for its array kind, while view groups (0) and
 * indexed lists (6) need the primary constructor. Primitive elements come back boxed in value
 * wrappers, and remove() works only for view groups.
 */
package app.util2

import android.view.ViewGroup
import arrays.RandomAccessArray
import lists.IndexedList
import values.ByteValue
import values.IntValue
import values.LongValue
import values.ShortValue

/**
 * Iterates the children of a view group, the items of an array or of an indexed list;
 * [type] tells which kind [source] is.
 */
open class ArrayIterator(@JvmField val source: Any, @JvmField val type: Int) : MutableIterator<Any?> {
    /**
     * Position of the next element; next() advances it by one after reading.
     */
    @JvmField
    var index: Int = 0

    constructor(array: RandomAccessArray) : this(array, 1)

    constructor(array: ByteArray) : this(array, 2)

    constructor(array: IntArray) : this(array, 3)

    constructor(array: LongArray) : this(array, 4)

    constructor(array: Array<out Any?>) : this(array, 7)

    constructor(array: ShortArray) : this(array, 5)

    /**
     * Sizes are read on every call, so children added or removed between calls are seen.
     */
    final override fun hasNext(): Boolean {
        when (type) {
            0 -> return index < (source as ViewGroup).childCount
            1 -> return (source as RandomAccessArray).size > index
            2 -> return index < (source as ByteArray).size
            3 -> return index < (source as IntArray).size
            4 -> return index < (source as LongArray).size
            5 -> return index < (source as ShortArray).size
            6 -> return index < (source as IndexedList).count()
            else -> return index < (source as Array<*>).size
        }
    }


    final override fun next(): Any? {
        when (type) {
            0 -> {
                return (source as ViewGroup).getChildAt((index)++) ?: throw IndexOutOfBoundsException()
            }

            1 -> return (source as RandomAccessArray).values[(index)++]

            2 -> {
                if(!hasNext()) { throw NoSuchElementException(index.toString()) }
                return ByteValue((source as ByteArray)[(index)++])
            }
            3 -> {
                if(!hasNext()) { throw NoSuchElementException(index.toString()) }
                return IntValue((source as IntArray)[(index)++])
            }
            4 -> {
                if(!hasNext()) { throw NoSuchElementException(index.toString()) }
                return LongValue((source as LongArray)[(index)++])
            }
            5 -> {
                if(!hasNext()) { throw NoSuchElementException(index.toString()) }
                return ShortValue((source as ShortArray)[(index)++])
            }
            6 -> {
                if(!hasNext()) { throw NoSuchElementException() }
                return (source as IndexedList).get((index)++)
            }
            else -> {
                try {
                    return (source as Array<*>)[(index)++]
                }
                catch ( e: ArrayIndexOutOfBoundsException) {
                    // Undo the post-increment so a failed call leaves index at the end: with size
                    // 3, index stays 3 and every further call fails the same way.
                    index--
                    throw NoSuchElementException(e.message)
                }
            }
        }
    }

    final override fun remove() {
        when (type) {
            // Removes the child that next() last returned and moves the cursor back. After reading
            // child 2, index is 3; child 2 is removed and index becomes 2, which now holds the
            // former child 3.
            0 -> (source as ViewGroup).removeViewAt(--(index))
            else -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
        }
    }

}
