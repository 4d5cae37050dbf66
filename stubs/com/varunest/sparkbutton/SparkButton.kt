// Stand-in for varunest SparkButton (not served): a like button that toggles a star, pulses and tells its listener.
package com.varunest.sparkbutton

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import app.animation.ViewPulseAnimator

interface SparkEventListener {
    fun onEvent(button: ImageView, buttonState: Boolean)
}

class SparkButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
    private var listener: SparkEventListener? = null
    private var checked = false

    init {
        setChecked(false)
        setOnClickListener {
            setChecked(!checked)
            if (checked) playAnimation()
            listener?.onEvent(this, checked)
        }
    }

    fun setEventListener(listener: SparkEventListener) {
        this.listener = listener
    }

    fun setChecked(checked: Boolean) {
        this.checked = checked
        // Shows platform stars; the library shows the active and inactive images set through its
        // attributes.
        setImageResource(if (checked) android.R.drawable.btn_star_big_on else android.R.drawable.btn_star_big_off)
    }

    fun playAnimation() {
        ViewPulseAnimator(this).pulse()
    }
}
