// Stand-ins for a DivKit-like host view, its component's binder, and the expression resolver
// (renamed).
package app.div.view

import android.view.View
import app.div.data.DivDataRef

interface ExpressionEvaluator

interface DivBinder {
    fun bind(context: Any?, view: View, div: Any?, path: DivDataRef)

    fun finishBinding()
}

class DivComponent(private val binder: DivBinder) {
    fun binder() = binder
}

class DivHostView(@JvmField val div2Component: DivComponent, @JvmField val bindingContext: Any?)
