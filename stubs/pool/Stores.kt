// Glide's bitmap pool (served), and a stand-in for a Glide-like array pool.
package pool

typealias BitmapStore = com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool

interface ArrayStore {
    fun obtain(size: Int, type: Class<*>): Any
}
