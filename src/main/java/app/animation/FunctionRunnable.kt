/*
 * Wraps a no-argument function as a Callback whose call() runs it. Equality and hash come from the
 * wrapped function, so wrappers of the same function compare equal.
 */
package app.animation

import kotlin.jvm.internal.FunctionAdapter

class FunctionRunnable(
    val kind: Int,
    val function: () -> Unit,
) : Callback, FunctionAdapter {
    override fun call() {
        when (kind) {
            0 -> function()
            else -> function()
        }
    }

    /**
     * Equal to any object that is both a Callback and a FunctionAdapter exposing an equal
     * function, whatever its class or kind.
     */
    override fun equals(other: Any?): Boolean {
        return when (kind) {
            0 -> other is Callback && other is FunctionAdapter && function == other.getFunctionDelegate()
            else -> other is Callback && other is FunctionAdapter && function == other.getFunctionDelegate()
        }
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return when (kind) {
            0 -> function.hashCode()
            else -> function.hashCode()
        }
    }
}
