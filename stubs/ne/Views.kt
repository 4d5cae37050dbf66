// Stand-ins for the template library's views (DivKit-like): layouts with gravity, a text view, a gallery, a pager, tabs
// whose pager can stop swiping on some pages, and a border drawer.
package ne

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import app.ads2.b4_2
import expressions.ExpressionResolver

class u_2(context: Context) : LinearLayout(context)

class g0_2(context: Context) : LinearLayout(context)

class a0_2(context: Context) : TextView(context)

class z_2(context: Context) : RecyclerView(context)

class y_2(context: Context) : FrameLayout(context) {
    @JvmField val viewPager = ViewPager2(context)
}

class e0_2(context: Context) : LinearLayout(context) {
    @JvmField var divTabsAdapter: TabsAdapter? = null

    class TabsAdapter(@JvmField val d: TabsPager)

    class TabsPager(context: Context) : ViewPager(context) {
        private var disabledPages: Set<Int> = emptySet()

        fun setDisabledScrollPages(pages: Set<Int>) {
            disabledPages = pages
        }

        override fun onInterceptTouchEvent(ev: MotionEvent) = currentItem !in disabledPages && super.onInterceptTouchEvent(ev)

        override fun onTouchEvent(ev: MotionEvent) = currentItem !in disabledPages && super.onTouchEvent(ev)
    }
}

// Draws the border of view b; the renderer is not rebuilt, so the border is only kept.
class f_2(@JvmField val b: View) {
    @JvmField var border: b4_2? = null

    fun b(border: b4_2, resolver: ExpressionResolver) {
        this.border = border
    }
}
