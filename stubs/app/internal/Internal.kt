// Stand-ins for rx-like internals: an open-addressing hash set with linear probing, and the error propagation helper.
package app.internal

class ProbingHashSet {
    @JvmField var mask = 15
    @JvmField var keys = arrayOfNulls<Any>(16)
    private var size = 0

    fun add(value: Any): Boolean {
        var index = slot(value, mask)
        while (true) {
            val current = keys[index] ?: break
            if (current == value) return false
            index = (index + 1) and mask
        }
        keys[index] = value
        if (++size * 4 >= keys.size * 3) grow()
        return true
    }

    // Empties the slot and shifts back later entries of the probe chain, so that probing still finds them.
    fun removeEntry(index: Int, mask: Int, keys: Array<Any?>) {
        size--
        var hole = index
        var i = index
        while (true) {
            i = (i + 1) and mask
            val key = keys[i] ?: break
            val home = slot(key, mask)
            // The key may move into the hole only if its home slot is not cyclically within (hole, i].
            val movable = if (hole <= i) home <= hole || home > i else home <= hole && home > i
            if (movable) {
                keys[hole] = key
                hole = i
            }
        }
        keys[hole] = null
    }

    private fun grow() {
        val old = keys
        mask = mask * 2 + 1
        keys = arrayOfNulls(mask + 1)
        size = 0
        for (key in old) if (key != null) add(key)
    }

    private fun slot(value: Any, mask: Int): Int {
        val hash = value.hashCode() * -1640531527
        return (hash xor (hash ushr 16)) and mask
    }
}

object ThrowableHelper {
    // Errors are thrown as they are; checked exceptions are wrapped so that the caller can throw the result.
    @JvmStatic
    fun propagate(t: Throwable): RuntimeException {
        if (t is Error) throw t
        return t as? RuntimeException ?: RuntimeException(t)
    }
}
