// Stand-in for a DivKit-like action handler (renamed): runs a view's actions for a trigger.
package app.div.actions

import android.view.View
import app.div.view.ExpressionEvaluator

fun interface ActionDispatcher {
    fun handleActions(resolver: ExpressionEvaluator, view: View, actions: List<Any?>, trigger: String)
}
