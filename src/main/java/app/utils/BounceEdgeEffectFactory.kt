/*
 * Gives lists a bounce at their ends in place of the edge glow by moving the RecyclerView itself.
 */
package app.utils

import android.widget.EdgeEffect
import androidx.recyclerview.widget.RecyclerView

/**
 * Lists bounce at their ends instead of glowing: a pull moves the list with the finger, and it
 * springs back when released or flung.
 */
class BounceEdgeEffectFactory : RecyclerView.EdgeEffectFactory() {

    override fun createEdgeEffect(view: RecyclerView, direction: Int): EdgeEffect = object : EdgeEffect(view.context) {
        // Pulls at the bottom edge move the list up, pulls at the top move it down.
        private val sign = if (direction == DIRECTION_BOTTOM) -1 else 1

        override fun onPull(deltaDistance: Float, displacement: Float) {
            super.onPull(deltaDistance, displacement)
            // Pulls add up: with a height of 2000 px and a deltaDistance of 0.05, each call moves
            // the list 20 px, downward at the top and upward at the bottom.
            view.translationY += sign * view.height * deltaDistance * 0.2f
        }

        override fun onRelease() {
            super.onRelease()
            view.animate().translationY(0f).setDuration(250).start()
        }

        override fun onAbsorb(velocity: Int) {
            super.onAbsorb(velocity)
            view.animate().translationY(0f).setDuration(250).start()
        }

        // Returning false draws no glow and asks for no further frames.
        override fun draw(canvas: android.graphics.Canvas?) = false
    }
}
