// Stand-in for a renamed ViewAnimator-like animation library (not served): property animators over
// a set of views, started together, with start and end listeners.
package anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import callbacks.BoundCallback
import listeners.OnStopListener

class ViewAnimator private constructor(val views: List<View>) {
    val animators = mutableListOf<Animator>()
    val animator = Runner()

    fun property(name: String, vararg values: Float) {
        views.forEach { animators += ObjectAnimator.ofFloat(it, name, *values) }
    }

    inner class Runner {
        var duration = 300L
        var startListener: OnStopListener? = null
        var endListener: OnStopListener? = null

        fun start() = AnimatorSet().apply {
            playTogether(animators)
            duration = this@Runner.duration
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    startListener?.onStop()
                }

                override fun onAnimationEnd(animation: Animator) {
                    endListener?.onStop()
                }
            })
            start()
        }
    }

    companion object {
        @JvmStatic
        fun animate(vararg views: View) = ViewAnimator(views.toList())
    }
}

// Hands each frame's value of one view's animator to the update callback.
class FrameUpdateListener(private val callback: BoundCallback, private val view: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) = callback.update(view, animation.animatedValue as Float)
}
