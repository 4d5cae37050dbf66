// Stand-in for the overscroll-decor library's scroll-view adapter (R8-renamed, not served): tells
// whether the wrapped view sits at its top or bottom end.
package o6

import android.view.View

class g_2(@JvmField val view: View, private val kind: Int) {
    fun atStart() = !view.canScrollVertically(-1)
    fun atEnd() = !view.canScrollVertically(1)
}
