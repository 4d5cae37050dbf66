// Stand-in for a navigation-bar library's count badge: text drawn centred in its bounds.
package badge

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

class BadgeText {
    var text: String = ""
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    val bounds = Rect()
    var halfWidth = 0f
    var halfHeight = 0f
}

class BadgeDrawable : Drawable() {
    val label = BadgeText()

    override fun draw(canvas: Canvas) {
        canvas.drawText(label.text, bounds.exactCenterX() - label.halfWidth, bounds.exactCenterY() + label.halfHeight, label.paint)
    }

    override fun setAlpha(alpha: Int) {
        label.paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        label.paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
