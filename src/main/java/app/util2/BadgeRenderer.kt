package app.util2

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import badge.BadgeDrawable
import badge.BadgeText

class BadgeRenderer {
    @JvmField
    var width: Int = 0

    @JvmField
    var height: Int = 0

    /**
     * Width and height stay 0, so icons are centred on y = 0.
     */
    constructor(ignored: Int)

    constructor(width: Int, height: Int) {
        this.width = width
        this.height = height
    }

    /**
     * Draw a drawable centered horizontally at x and vertically within height
     *
     * @param canvas - Canvas to draw on
     * @param drawable - Drawable to be drawn
     * @param x - X position of the center
     */
    fun drawIconAt(
        canvas: Canvas,
        drawable: Drawable?,
        x: Int,
    ) {
        drawable ?: return
        // Integer halves: a 24x24 drawable with height 48 at x = 100 gets bounds (88, 12, 112,
        // 36). An odd size loses a pixel, so a width of 25 gives bounds 24 wide.
        val fromRight: Int = drawable.intrinsicWidth / 2
        val from: Int = height / 2 - drawable.intrinsicHeight / 2
        val top: Int = height / 2

        drawable.setBounds(
            x - fromRight,
            from,
            x + fromRight,
            drawable.intrinsicHeight / 2 + top,
        )
        drawable.draw(canvas)
    }

    /**
     * Draw a drawable centered horizontally at x and vertically within height,
     * with a badge provided
     *
     * @param canvas - Canvas to draw on
     * @param drawable - Drawable to be drawn
     * @param x - X position of the center
     * @param count - badge text/count
     * @param badge - Badge drawable
     */
    fun drawIconWithBadge(
        canvas: Canvas,
        x: Int,
        drawable: Drawable?,
        count: Int,
        badge: BadgeDrawable?,
    ) {
        drawIconAt(canvas, drawable, x)
        if (badge != null) {
            val text: String = count.toString()
            val label: BadgeText = badge.label
            // The text and both half sizes are updated before invalidateSelf(), so the badge draws
            // with the new count's measurements. halfWidth uses the advance width, while
            // halfHeight uses the tight glyph bounds.
            label.text = text
            val paint: Paint = label.paint
            val bounds: Rect = label.bounds
            paint.getTextBounds(text, 0, text.length, bounds)
            label.halfWidth = paint.measureText(label.text) / 2.0f
            label.halfHeight = bounds.height() / 2.0f
            badge.invalidateSelf()
            // Drawn after the icon so it sits on top, centred at the same x and sized by its own
            // intrinsic dimensions.
            drawIconAt(canvas, badge, x)
        }
    }

    /**
     * Draw a drawable between a start and an end position, centered vertically within height
     *
     * @param canvas - Canvas to draw on
     * @param drawable - Drawable to be drawn
     * @param start - the start position of the icon
     * @param end - the end position of the icon
     */
    fun drawIconInRange(
        canvas: Canvas,
        drawable: Drawable?,
        start: Int,
        end: Int,
    ) {
        drawable ?: return
        val offset: Int = drawable.intrinsicHeight / 2
        val startY: Int = height / 2 - offset
        val endY: Int = height / 2 + offset

        // Only the height is taken from the drawable. The width is start..end whatever its
        // intrinsic width is.
        drawable.setBounds(start, startY, end, endY)
        drawable.draw(canvas)
    }

    // maps the known values of height to their codes, anything else to 0
    fun mapTypeToCode(): Int {
        return when (height) {
            2 -> 10
            5 -> 11
            29 -> 12
            23 -> 15
            42 -> 16
            22 -> 1073741824
            else -> 0
        }

    }
}
