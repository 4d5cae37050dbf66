// R8 grab-bag of static helpers that landed in this package (not Play Core): FIAM logging, Guava-like set helpers, DivKit helpers.
package com.google.android.play.core.appupdate

import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import app.ads2.ContainerNode
import app.ads2.Mode
import app.ads2.e5_2
import app.ads2.f5_2
import app.ads2.ye_2
import expressions.ExpressionResolver
import kotlin.math.roundToInt

object b_2 {
    fun z0(message: String) { Log.d("FIAM.Headless", message) }

    fun A0(message: String) { Log.i("FIAM.Headless", message) }

    fun B0(message: String) { Log.w("FIAM.Headless", message) }

    // Guava Sets.filter, as a copy: the elements of set that pass filter
    fun <T> X(set: Set<T>, filter: (T) -> Boolean): MutableSet<T> = set.filterTo(LinkedHashSet(), filter)

    // Guava Sets.hashCodeImpl: the sum of the elements' hash codes
    fun o0(set: Set<*>): Int = set.sumOf { it?.hashCode() ?: 0 }

    // DivKit: whether a container wraps its items onto several lines
    fun x0(container: ContainerNode, resolver: ExpressionResolver): Boolean = container.layoutMode.evaluate(resolver) === Mode.WRAP

    // Puts the update info on the update dialog's list as its title.
    @JvmStatic
    fun I(dialog: app.update.UpdateDialog, info: Any) = dialog.listDialog.dialog.setTitle(info.toString())

    // DivKit: the gravity of a horizontal and a vertical alignment
    fun V(horizontal: e5_2, vertical: f5_2): Int {
        val h = when (horizontal) {
            e5_2.LEFT -> Gravity.LEFT
            e5_2.CENTER -> Gravity.CENTER_HORIZONTAL
            e5_2.RIGHT -> Gravity.RIGHT
            e5_2.START -> Gravity.START
            e5_2.END -> Gravity.END
        }
        val v = when (vertical) {
            f5_2.TOP, f5_2.BASELINE -> Gravity.TOP
            f5_2.CENTER -> Gravity.CENTER_VERTICAL
            f5_2.BOTTOM -> Gravity.BOTTOM
        }
        return h or v
    }

    // DivKit: font size and line height in the given unit
    fun k(view: TextView, size: Int, unit: ye_2) {
        view.setTextSize(unit.typedValueUnit(), size.toFloat())
    }

    fun n(view: TextView, lineHeight: Long?, unit: ye_2) {
        if (lineHeight == null) {
            view.setLineSpacing(0f, 1f)
        } else {
            val px = TypedValue.applyDimension(unit.typedValueUnit(), lineHeight.toFloat(), view.resources.displayMetrics)
            view.setLineSpacing(px - view.paint.getFontMetrics(null), 1f)
        }
    }

    private fun ye_2.typedValueUnit() = when (this) {
        ye_2.DP -> TypedValue.COMPLEX_UNIT_DIP
        ye_2.SP -> TypedValue.COMPLEX_UNIT_SP
        ye_2.PX -> TypedValue.COMPLEX_UNIT_PX
    }

    // DivKit: dp to pixels
    fun K0(dp: Long, metrics: DisplayMetrics): Int = (dp * metrics.density).roundToInt()
}
