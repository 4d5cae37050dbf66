/*
 * Tests the disposal helpers: DisposableContainer in both of its kinds, and RunnableDisposable
 * used as a run-once action and as a slot that holds one replaceable item. Counted records how
 * many times dispose was called on it, so each test can check that an item was disposed exactly
 * the expected number of times.
 */
package app.disposable

import app.failures.MultipleFailuresException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DisposableTest {
    private class Counted : Disposable {
        var count = 0
        override fun dispose() {
            count++
        }
    }

    @Test
    fun containerDisposesItsItemsOnceAndLaterAddsAtOnce() {
        // Kinds 0 and 1 must behave the same, so both run the same checks.
        for (kind in 0..1) {
            val container = DisposableContainer(kind)
            val items = List(40) { Counted() }
            items.forEach { assertTrue(container.add(it)) }
            // removed items are not disposed, the remaining ones are still found after removals
            for (i in 0 until 40 step 2) assertTrue(container.remove(items[i]))
            assertFalse(container.remove(items[0]))
            // Every odd item is removed and disposed here, then added back and disposed again by
            // the container, giving a count of 2; even items reach 1.
            for (i in 1 until 40 step 2) assertTrue(container.removeAndDispose(items[i]))
            items.forEach { container.add(it) }
            container.dispose()
            // A second dispose of the container disposes nothing again.
            container.dispose()
            items.forEachIndexed { i, d -> assertEquals(if (i % 2 == 0) 1 else 2, d.count) }
            val late = Counted()
            // An add after the container was disposed returns false and disposes the item at once.
            assertFalse(container.add(late))
            assertEquals(1, late.count)
        }
    }

    @Test
    fun containerTriesEveryItemAndReportsAllFailures() {
        val container = DisposableContainer(1)
        val after = Counted()
        container.add { throw IllegalStateException("one") }
        container.add { throw IllegalArgumentException("two") }
        container.add(after)
        // Both failing items are collected into one MultipleFailuresException.
        val e = runCatching { container.dispose() }.exceptionOrNull() as MultipleFailuresException
        assertEquals(2, e.exceptions.size)
        // A failure does not stop the loop: the item after the two that threw is still disposed.
        assertEquals(1, after.count)
        val single = DisposableContainer(0)
        single.add { throw IllegalStateException("only") }
        // With a single failure the exception reaches the caller with its own message.
        assertEquals("only", runCatching { single.dispose() }.exceptionOrNull()!!.message)
    }

    @Test
    fun runnableRunsOnceAndReplaceDisposesWhatItDisplaces() {
        var runs = 0
        val once = RunnableDisposable { runs++ }
        once.dispose()
        once.dispose()
        // A second dispose does not run the action again.
        assertEquals(1, runs)
        assertTrue(once.isDisposed)

        val slot = RunnableDisposable()
        val first = Counted()
        val second = Counted()
        slot.replace(first)
        slot.replace(second)
        // Replacing the held item disposes the one it displaces.
        assertEquals(1, first.count)
        slot.dispose()
        assertTrue(slot.isDisposed)
        assertEquals(1, second.count)
        val third = Counted()
        slot.replace(third)
        // Once the slot is disposed, an item put into it is disposed right away.
        assertEquals(1, third.count)
    }
}
