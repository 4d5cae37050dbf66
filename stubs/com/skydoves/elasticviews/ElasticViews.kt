// Stand-in for skydoves elasticviews (not served): views that shrink and spring back when clicked.
package com.skydoves.elasticviews

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import app.animation.ViewPulseAnimator

class ElasticImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
    /**
     * Clicks pass at once; the library waits until its animation ends.
     */
    override fun performClick(): Boolean {
        ViewPulseAnimator(this).pulse()
        return super.performClick()
    }
}

class ElasticLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    override fun performClick(): Boolean {
        ViewPulseAnimator(this).pulse()
        return super.performClick()
    }
}
