// Stand-in for a renamed view property-animation library (R8-obfuscated): e_2.a(view) starts a
// builder, a(property, value) adds an ObjectAnimator, and its animator a runs them together.
package gd

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.view.View

class e_2 private constructor(private val view: View) {
    @JvmField
    val a = Runner()

    fun a(property: String, vararg values: Float) = apply { a.animators += ObjectAnimator.ofFloat(view, property, *values) }

    class Runner {
        internal val animators = mutableListOf<Animator>()
        @JvmField var b = 300L
        @JvmField var c: TimeInterpolator? = null
        @JvmField var f: (() -> Unit)? = null

        fun b() = AnimatorSet().apply {
            playTogether(animators)
            duration = this@Runner.b
            c?.let { interpolator = it }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    f?.invoke()
                }
            })
            start()
        }
    }

    companion object {
        @JvmStatic
        fun a(view: View) = e_2(view)
    }
}
