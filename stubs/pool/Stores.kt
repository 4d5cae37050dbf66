// Stand-in for a Glide-like array pool.
package pool

interface ArrayStore {
    fun obtain(size: Int, type: Class<*>): Any
}
