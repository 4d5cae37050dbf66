// Stand-in for the animation library's merged update callback (R8-renamed); kind 21 animates a
// view's width.
package callbacks

import android.view.View
import anim.ViewAnimator

class BoundCallback(private val animator: ViewAnimator, private val kind: Int) {
    fun update(view: View, value: Float) {
        view.layoutParams.width = value.toInt()
        view.requestLayout()
    }
}
