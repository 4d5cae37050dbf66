/*
 * Drains the channel in holder.d, passing each received element to the suspend consumer in
 * holder.c, and stops when the shared atomic counter in holder.f counts down to zero.
 */
package app.eldania

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel

@Suppress("UNCHECKED_CAST")
class CounterCoroutine(
    val holder: gb.r_2
) {
    private val counter: AtomicInteger
        get() = holder.f as AtomicInteger

    suspend fun runBlockingLoop() {
        // A counter of 3 with no other changes consumes exactly three elements; a zero counter
        // fails this check.
        check(this.counter.get() > 0)
        do {
            (this.holder.b as CoroutineScope).coroutineContext.ensureActive()
            val consume = this.holder.c as suspend (Any?) -> Any?
            val channel: ReceiveChannel<Any?> = this.holder.d as Channel<Any?>
            consume(channel.receive())
        } while (this.counter.decrementAndGet() != 0)
    }
}
