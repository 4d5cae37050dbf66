package app.eldania

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableDeferred

/**
 * Holds a callback together with the scope and the caller's coroutine context. The scope is
 * exposed as a CompletableDeferred.
 */
class ContextedAction(
    val callback: Function2<Any?, Any?, Any?>,
    scope: CompletableDeferred<Any?>,
    val callbackFactory: CallbackFactory,
    val callerContext: CoroutineContext
) : Action() {
    val scope: CompletableDeferred<Any?> = scope
}
