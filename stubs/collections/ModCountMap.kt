// Stand-in for a stdlib-like map builder: slots with a presence array and a modification count.
package collections

open class ModCountMap<K, V> : java.io.Serializable {
    @JvmField var modCount = 0
    @JvmField var length = 0
    @JvmField var presence = IntArray(0)
    @JvmField var readOnly = false

    fun checkIsMutable() {
        if (readOnly) throw UnsupportedOperationException()
    }

    // A removed slot is marked free (-1); its index is not reused.
    fun removeEntryAt(index: Int) {
        // Kotlin's MapBuilder also clears the key, value and hash slot; this does not.
        presence[index] = -1
        modCount++
    }
}
