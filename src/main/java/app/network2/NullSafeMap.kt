/*
 * Presents a map either as a plain HashMap or as a view of a given map with its null key hidden,
 * choosing by mode on each call. In mode 0 each query skips or subtracts the null key, so size,
 * isEmpty, get and containsKey agree with the filtered keys and entries views. successPercent
 * reads the values as TaskResult items.
 */
package app.network2

import collections.DelegatingMap
import com.google.android.play.core.appupdate.b_2
import filters.NullKeyFilter
import results.TaskResult

class NullSafeMap : DelegatingMap<Any?, Any?> {

    @JvmField val backingMap: Map<Any?, Any?>
    // 0 = view of the given map that hides the null key, 1 = plain map over a new HashMap
    @JvmField val mode: Int

    constructor() : super() {
        mode = 1
        backingMap = HashMap<Any?, Any?>()
    }

    constructor(backingMap: Map<Any?, Any?>) : super() {
        mode = 0
        this.backingMap = backingMap
    }

    override fun delegate(): Map<Any?, Any?>? = backingMap

    /**
     * Gives the percent of values that report success: an empty map gives 0.0, and 3 successes
     * among 4 values give 75.0. It counts the backing map's values with the null key included, and
     * a value that is not a TaskResult throws ClassCastException.
     */
    val successPercent: Double
        get() {
            if (backingMap.isEmpty()) return 0.0
            var success = 0
            var all = 0
            for (item in backingMap.values) {
                all++
                if ((item as TaskResult).isSuccessful()) success++
            }
            return success.toDouble() / all.toDouble() * 100.0
        }

    // ---- Override dispatch ----

    override fun containsKey(key: Any?): Boolean = when (mode) {
        1 -> super.containsKey(key)
        else -> key != null && super.containsKey(key)
    }

    override fun containsValue(value: Any?): Boolean { return when (mode) {
        1 -> super.containsValue(value)
        else -> {
            // Searches entries, which in mode 0 is the filtered view, rather than the backing
            // map's values.
            val iter = entries.iterator()
            if (value == null) {
                while (iter.hasNext()) {
                    if (iter.next().value == null) return true
                }
            } else {
                while (iter.hasNext()) {
                    if (value == iter.next().value) return true
                }
            }
            false
        }
    } }

    override val entries: MutableSet<MutableMap.MutableEntry<Any?, Any?>>
        get() = when (mode) {
            1 -> super.entries
            else -> b_2.X(super.entries, NullKeyFilter(3))
        }

    override fun equals(other: Any?): Boolean = when (mode) {
        1 -> super.equals(other)
        else -> other != null && kotlin.jvm.internal.k_2.C0(other, this)
    }

    override fun get(key: Any?): Any? = when (mode) {
        1 -> super.get(key)
        else -> if (key == null) null else super.get(key)
    }

    override fun hashCode(): Int = when (mode) {
        1 -> super.hashCode()
        else -> b_2.o0(entries)
    }

    override fun isEmpty(): Boolean = when (mode) {
        // With the null key as the sole backing entry, the view counts as empty.
        1 -> super.isEmpty()
        else -> super.isEmpty() || super.size == 1 && super.containsKey(null)
    }

    override val keys: MutableSet<Any?>
        get() = when (mode) {
            1 -> super.keys
            else -> b_2.X(super.keys, NullKeyFilter(2))
        }

    override val size: Int
        get() = when (mode) {
            1 -> super.size
            else -> super.size - (if (super.containsKey(null)) 1 else 0)
        }
}
