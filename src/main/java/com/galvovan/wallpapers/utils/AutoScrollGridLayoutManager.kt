/*
 * A GridLayoutManager that is never reversed and hands every smooth scroll request to an
 * AutoSmoothScroller built from this manager and the stored context.
 */
package com.galvovan.wallpapers.utils

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import scrolling.AutoSmoothScroller

class AutoScrollGridLayoutManager(
    val appContext: Context,
    spanCount: Int,
    orientation: Int = RecyclerView.VERTICAL,
    val millisecondsPerInch: Float = 3500f
) : GridLayoutManager(appContext, spanCount, orientation, false) {

    /**
     * Each request creates a new scroller aimed at the given adapter position.
     */
    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        val smoothScroller = AutoSmoothScroller(this, appContext)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }
}
