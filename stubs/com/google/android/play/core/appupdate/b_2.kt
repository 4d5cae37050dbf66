// R8 grab-bag of static helpers that landed in this package (not Play Core): FIAM logging, Guava-like set helpers, DivKit helpers.
package com.google.android.play.core.appupdate

import android.util.Log
import app.ads2.ContainerNode
import app.ads2.Mode
import expressions.ExpressionResolver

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
}
