/*
 * Wraps a function as a LiveData Observer that passes each value to it. The function is exposed as
 * the delegate, so equality and hashing follow the wrapped function rather than the adapter
 * instance.
 */
package app.collections

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LiveDataObserverAdapter(
    private val kind: Int,
    private val handler: (Any?) -> Any?
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        handler(value)
    }

    override fun getFunctionDelegate(): Function<*> = handler

    // Two adapters are equal when they wrap the same handler function.
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && handler == other.functionDelegate

    override fun hashCode(): Int = handler.hashCode()
}
