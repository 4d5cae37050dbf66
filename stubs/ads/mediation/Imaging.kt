// Stand-ins for the Glide-like imaging types of the merged AdMediationHolder: decode callbacks, a buffered stream whose
// mark limit can be fixed, and animated drawable resources.
package ads.mediation

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import java.io.BufferedInputStream
import java.io.InputStream

interface BitmapDecodeListener {
    fun onBoundsObtained()

    fun onDecodeFinished(bitmap: Bitmap?, pool: BitmapPool)
}

class MarkableBufferedStream(stream: InputStream) : BufferedInputStream(stream) {
    var markLimit: Int
        get() = marklimit
        set(value) { marklimit = value }

    val buffer: ByteArray get() = buf
}

class AnimatedDrawableResource(@JvmField val drawable: Drawable, @JvmField val kind: Int)
