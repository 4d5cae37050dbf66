/*
 * Makes RecyclerView's linear smooth scroller take its pace from the layout manager.
 */
package scrolling

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller
import com.galvovan.wallpapers.utils.AutoScrollGridLayoutManager

/**
 * Scrolls the auto-scrolling sliders slowly: the layout manager's millisecondsPerInch sets the pace.
 */
class AutoSmoothScroller(private val layoutManager: AutoScrollGridLayoutManager, context: Context) : LinearSmoothScroller(context) {
    /**
     * Returns milliseconds per pixel. For example, 25000 per inch on a 400 dpi screen gives 62.5,
     * so a higher setting slows the scroll.
     */
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
        layoutManager.millisecondsPerInch / displayMetrics.densityDpi
}
