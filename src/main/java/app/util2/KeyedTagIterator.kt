/*
 * Methods cast map to the type their role needs, so calling a method of the role the instance was
 * not built for throws ClassCastException. In the tag role, the SDK level decides between the
 * subclass's readValue/writeValue and the view's own tag storage under tagKey. In the iterator
 * role, tagKey is the cursor, advanced past absent slots, and expectedModCount guards against
 * outside changes to the map.
 */
package app.util2

import android.os.Build
import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import collections.ModCountMap
import java.io.Serializable
import java.util.ConcurrentModificationException

/**
 * Serves either as a view tag property ([map] holds the value class) or as an
 * iterator over a [ModCountMap] ([map] holds the map, [minApi] the last returned index).
 */
abstract class KeyedTagIterator {
    @JvmField
    var tagKey: Int = 0

    @JvmField
    val map: Serializable

    @JvmField
    var expectedModCount: Int

    @JvmField
    var minApi: Int

    constructor(tagKey: Int, map: Class<*>, expectedModCount: Int, minApi: Int) {
        this.tagKey = tagKey
        this.map = map
        this.expectedModCount = expectedModCount
        this.minApi = minApi
    }

    constructor(map: ModCountMap<*, *>) {
        this.map = map
        minApi = -1
        expectedModCount = map.modCount
        advanceToNextValid()
    }

    abstract fun readValue(view: View): Any?

    abstract fun writeValue(view: View, value: Any?)

    fun checkForComodification() {
        if ((this.map as ModCountMap<*, *>).modCount != expectedModCount) {
            throw ConcurrentModificationException()
        }
    }

    fun readTag(view: View): Any? {
        // Below minApi, a tag whose type differs from the stored class reads as null.
        return if (Build.VERSION.SDK_INT >= minApi) {
            readValue(view)
        } else {
            val tag: Any? = view.getTag(tagKey)
            if ((map as Class<*>).isInstance(tag)) {
                tag
            } else {
                null
            }
        }
    }

    fun advanceToNextValid() {
        val map = this.map as ModCountMap<*, *>
        // Skips slots whose presence entry is negative, stopping at length so hasNext() then
        // returns false.
        while (tagKey < map.length && map.presence[tagKey] < 0) {
            tagKey++
        }
    }

    fun setTagValue(view: View, value: Any?) {
        if (Build.VERSION.SDK_INT >= minApi) {
            writeValue(view, value)
        } else if (!isValueChanged(readTag(view), value)) {
        } else {
            val delegate: AccessibilityDelegateCompat? = ViewCompat.getAccessibilityDelegate(view)
            ViewCompat.setAccessibilityDelegate(view, delegate ?: AccessibilityDelegateCompat())
            view.setTag(tagKey, value)
            ViewTagSupport.notifyStateChanged(expectedModCount, view)
        }
    }

    abstract fun isValueChanged(oldValue: Any?, newValue: Any?): Boolean

    fun hasNext(): Boolean {
        return tagKey < (map as ModCountMap<*, *>).length
    }

    fun remove() {
        checkForComodification()
        // minApi is -1 after construction and after each remove, so a second remove without a
        // next() in between fails here.
        check(
            minApi != -1,
            { "Call next() before removing element from the iterator." }
        )
        val map = this.map as ModCountMap<*, *>
        map.checkIsMutable()
        map.removeEntryAt(minApi)
        minApi = -1
        // Take the map's count after the removal so this iterator's own change doesn't trip
        // checkForComodification.
        expectedModCount = map.modCount
    }

    companion object {
        @JvmStatic
        fun equalBooleans(first: Boolean?, second: Boolean?): Boolean {
            // null counts as false, so null equals false but not true.
            return (first == true) == (second == true)
        }
    }
}
