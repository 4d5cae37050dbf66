// Stand-in for Guava's ForwardingMap: every call goes to delegate().
package collections

abstract class DelegatingMap<K, V> : MutableMap<K, V> {
    abstract fun delegate(): Map<K, V>?

    private val mutable get() = delegate() as MutableMap<K, V>

    override val size: Int get() = delegate()!!.size
    override fun isEmpty() = delegate()!!.isEmpty()
    override fun containsKey(key: K) = delegate()!!.containsKey(key)
    override fun containsValue(value: V) = delegate()!!.containsValue(value)
    override fun get(key: K) = delegate()!![key]
    override val keys: MutableSet<K> get() = mutable.keys
    override val values: MutableCollection<V> get() = mutable.values
    override val entries: MutableSet<MutableMap.MutableEntry<K, V>> get() = mutable.entries
    override fun put(key: K, value: V) = mutable.put(key, value)
    override fun remove(key: K) = mutable.remove(key)
    override fun putAll(from: Map<out K, V>) = mutable.putAll(from)
    override fun clear() = mutable.clear()
    override fun equals(other: Any?) = other === this || delegate() == other
    /**
     * A null delegate gives 0 here, and "null" from toString, where Guava's ForwardingMap throws
     * NullPointerException.
     */
    override fun hashCode() = delegate().hashCode()
    override fun toString() = delegate().toString()
}
