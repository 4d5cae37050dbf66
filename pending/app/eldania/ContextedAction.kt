package app.eldania

import kotlin.coroutines.CoroutineContext

/**
 * Holds a callback together with the scope and the caller's coroutine context. The scope is
 * exposed as pi.s_2.
 */
class ContextedAction(
    val callback: Function2<Any?, Any?, Any?>,
    scope: pi.t_2,
    val callbackFactory: CallbackFactory,
    val callerContext: CoroutineContext
) : Action() {
    val scope: pi.s_2 = scope
}
