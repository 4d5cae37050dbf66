/*
 * Plays a one-shot shrink-and-return pulse on a view using ViewCompat property animations, and on
 * each direct child too when the view is a ViewGroup.
 */
package app.animation

import android.view.View
import android.view.ViewGroup
import android.view.animation.CycleInterpolator
import androidx.core.view.ViewCompat

class ViewPulseAnimator(val target: View) {
    var duration: Int = 400
    var pulseScaleX: Float = 0.85f
    var pulseScaleY: Float = 0.85f
    var paused: Boolean = false
    var listener: PulseListener? = null

    fun pulse() {
        // Skips when paused, or while scaleX is away from 1 as it is during a running pulse, so
        // repeated calls don't stack.
        if (paused || target.scaleX != 1f) return

        ViewCompat.animate(target).apply {
            setDuration(this@ViewPulseAnimator.duration.toLong())
            scaleX(pulseScaleX)
            scaleY(pulseScaleY)
            // Half a sine cycle: with 400 ms and 0.85, scale reaches 0.85 near 200 ms and returns
            // to its starting value at 400 ms.
            setInterpolator(CycleInterpolator(0.5f))
            setListener(PulseEndListener(this@ViewPulseAnimator))

            if (target is ViewGroup) {
                val views = (0 until target.childCount).map { target.getChildAt(it) }
                views.forEach { child ->
                        ViewCompat.animate(child).apply {
                            setDuration(this@ViewPulseAnimator.duration.toLong())
                            scaleX(pulseScaleX)
                            scaleY(pulseScaleY)
                            setInterpolator(CycleInterpolator(0.5f))
                            withLayer()
                            start()
                        }

                }
            }
            withLayer()
            start()
        }

    }



}
