// Stand-ins for the Yandex Mobile Ads SDK's internals that its bundled helpers call (not rebuilt):
// native ad blocks and assets, view providers, the call-to-action animation, the timer text and fonts.
package com.yandex.mobile.ads.impl

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

enum class zz { BLOCK, BLOCK_INNER_AD }

class Asset(private val name: String, private val kind: zz) {
    fun a() = name

    fun b() = kind
}

class Block(private val assets: List<Asset>) {
    fun a() = assets
}

class k11(private val blocks: List<Block>?) {
    fun c() = blocks
}

interface iy<V : ViewGroup> {
    fun a(container: V)

    fun c()
}

class jz0

// Pulses the call-to-action button while the ad shows.
open class kl {
    open fun a(button: TextView) {}

    open fun a() {}
}

open class hy1 {
    open fun a(timerView: View): TextView? = timerView as? TextView
}

class iy1 : hy1()

class nx1 {
    companion object {
        // Shows the seconds left.
        @JvmStatic
        fun a(view: TextView, passedTime: Long, totalTime: Long) {
            view.text = ((totalTime - passedTime).coerceAtLeast(0) / 1000).toString()
        }
    }
}

class Fonts(private val regular: Typeface?, private val bold: Typeface?, private val medium: Typeface?, private val light: Typeface?) {
    fun a() = bold

    fun b() = light

    fun c() = medium

    fun d() = regular
}

object g80 {
    // No custom fonts are set, so the SDK uses the system's.
    @JvmStatic
    fun a(context: Context): Fonts? = null
}
