// Stand-in for the overscroll-decor library's vertical bounce decorator (R8-renamed, not served):
// a drag past either end moves the view by a third of the drag, and it springs back on release.
package gj

import android.annotation.SuppressLint
import android.view.MotionEvent
import o6.g_2

@SuppressLint("ClickableViewAccessibility")
class i_2(adapter: g_2) {
    private var startY = 0f

    init {
        val view = adapter.view
        view.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> startY = event.y
                MotionEvent.ACTION_MOVE -> {
                    val dy = event.y - startY
                    if ((dy > 0 && adapter.atStart()) || (dy < 0 && adapter.atEnd())) view.translationY = dy / 3
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> view.animate().translationY(0f).setDuration(250).start()
            }
            // Returning false leaves every event to the view, unlike the library's decorator,
            // which consumes moves while overscrolling.
            false
        }
    }
}
