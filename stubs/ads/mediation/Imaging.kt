// Stand-ins for the Glide-like imaging types of the merged AdMediationHolder: decode callbacks, a buffered stream whose
// mark limit can be fixed, and resources; bitmap resources are Glide's own (served).
package ads.mediation

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import java.io.BufferedInputStream
import java.io.InputStream
import pool.BitmapStore

interface BitmapDecodeListener {
    fun onBoundsObtained()

    fun onDecodeFinished(bitmap: Bitmap?, pool: BitmapStore)
}

class MarkableBufferedStream(stream: InputStream) : BufferedInputStream(stream) {
    var markLimit: Int
        get() = marklimit
        set(value) { marklimit = value }

    val buffer: ByteArray get() = buf
}

typealias PooledBitmapResource = com.bumptech.glide.load.resource.bitmap.BitmapResource

class AnimatedDrawableResource(@JvmField val drawable: Drawable, @JvmField val kind: Int)
