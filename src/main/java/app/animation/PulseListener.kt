/*
 * Lets code wait for a view pulse to end. PulseEndListener is attached to the view animation and,
 * on its end only, calls the animator's listener if one is set; Callback is a separate one-method
 * interface.
 */
package app.animation

import android.view.View
import androidx.core.view.ViewPropertyAnimatorListener

/** Told when a [ViewPulseAnimator] pulse has ended. */
interface PulseListener {
    fun onFinish()
}

/** Calls the pulse animator's listener once the target's animation ends. */
class PulseEndListener(private val animator: ViewPulseAnimator) : ViewPropertyAnimatorListener {
    override fun onAnimationStart(view: View) {}

    override fun onAnimationEnd(view: View) {
        animator.listener?.onFinish()
    }

    override fun onAnimationCancel(view: View) {}
}

/** A callback run by [FunctionRunnable]. */
interface Callback {
    fun call()
}
