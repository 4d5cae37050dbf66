// Stand-in for the stdlib's sequence builder iterator (runs a suspend block step by step).
package sequences

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class BlockIterator : Iterator<Any?>, Continuation<Unit> {
    @JvmField var nextStep: Continuation<Unit>? = null
    private var ready = false
    private var value: Any? = null

    override val context: CoroutineContext get() = EmptyCoroutineContext

    override fun hasNext(): Boolean {
        while (!ready) {
            val step = nextStep ?: return false
            nextStep = null
            step.resumeWith(Result.success(Unit))
        }
        return true
    }

    override fun next(): Any? {
        if (!hasNext()) throw NoSuchElementException()
        ready = false
        return value.also { value = null }
    }

    // Called by the block: hands one value to the reader and suspends until it asks for the next.
    suspend fun yield(item: Any?) {
        value = item
        ready = true
        suspendCoroutineUninterceptedOrReturn<Unit> { nextStep = it; COROUTINE_SUSPENDED }
    }

    override fun resumeWith(result: Result<Unit>) {
        result.getOrThrow()
    }
}
