// Stand-in for Dimezis BlurView (not served): a layout that draws a blurred copy of what lies behind it.
package eightbitlab.com.blurview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

interface BlurAlgorithm {
    fun blur(bitmap: Bitmap, radius: Float): Bitmap
}

/**
 * Blurs by scaling down by the radius and back up with filtering, not with a Gaussian kernel;
 * Dimezis' RenderScriptBlur runs RenderScript's ScriptIntrinsicBlur, which accepts radii only up
 * to 25.
 */
class RenderScriptBlur(context: Context) : BlurAlgorithm {
    // Scaling down by the radius and back up with filtering averages each block of pixels.
    override fun blur(bitmap: Bitmap, radius: Float): Bitmap {
        val small = Bitmap.createScaledBitmap(
            bitmap, maxOf(1, (bitmap.width / radius).toInt()), maxOf(1, (bitmap.height / radius).toInt()), true
        )
        return Bitmap.createScaledBitmap(small, bitmap.width, bitmap.height, true)
    }
}

class BlurView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var rootView: ViewGroup? = null
    private var algorithm: BlurAlgorithm? = null
    private var radius = 16f
    private var capturing = false

    fun setupWith(rootView: ViewGroup, algorithm: BlurAlgorithm): BlurView {
        this.rootView = rootView
        this.algorithm = algorithm
        setWillNotDraw(false)
        invalidate()
        return this
    }

    fun setBlurRadius(radius: Float): BlurView {
        this.radius = radius
        invalidate()
        return this
    }

    override fun draw(canvas: Canvas) {
        // The root's drawing below reaches this view again: it is left out of its own background.
        if (capturing) return
        val root = rootView
        val blur = algorithm
        if (root != null && blur != null && width > 0 && height > 0) {
            val behind = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val own = IntArray(2).also { getLocationInWindow(it) }
            val rootAt = IntArray(2).also { root.getLocationInWindow(it) }
            val capture = Canvas(behind)
            capture.translate((rootAt[0] - own[0]).toFloat(), (rootAt[1] - own[1]).toFloat())
            capturing = true
            try {
                root.draw(capture)
            } finally {
                capturing = false
            }
            canvas.drawBitmap(blur.blur(behind, radius), 0f, 0f, null)
        }
        super.draw(canvas)
    }
}
