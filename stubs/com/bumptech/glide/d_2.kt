// Stand-in for an R8 grab-bag of coroutine and sequence intrinsics (not Glide's), under the name the code uses.
package com.bumptech.glide

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException

object d_2 {
    // Creates (without starting) the coroutine of a sequence block; resuming it runs the block.
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun n(receiver: Any?, completion: Continuation<Unit>, block: (Any?, Any?) -> Any?): Continuation<Unit> =
        (block as suspend Any?.() -> Unit).createCoroutineUnintercepted(receiver, completion)

    // An array seen as a list (kotlin's asList).
    @JvmStatic
    fun y(array: Array<Any?>): List<Any?> = array.asList()

    // callUndeliveredElement: a failing handler is reported to the context's exception handler
    @OptIn(InternalCoroutinesApi::class)
    fun <E> i(onUndeliveredElement: (E) -> Unit, element: E, context: CoroutineContext) {
        try {
            onUndeliveredElement(element)
        } catch (e: Throwable) {
            // The failure is wrapped in a plain RuntimeException, while kotlinx.coroutines uses
            // its UndeliveredElementException with this message.
            handleCoroutineException(context, RuntimeException("Exception in undelivered element handler for $element", e))
        }
    }
}
