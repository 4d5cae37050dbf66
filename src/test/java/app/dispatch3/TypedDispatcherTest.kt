/*
 * Tests TypedDispatcher in two roles, picked by its constructor's second argument. With 17 it
 * keeps a linked chain of MediationHolder entries starting at target and linked through secondary.
 * With 0 and a work database it hands out ids stored under a preference key.
 */
package app.dispatch3

import androidx.work.impl.WorkDatabase
import java.util.concurrent.Executors
import mediation.MediationHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TypedDispatcherTest {
    @Test
    fun entriesMoveToTheHeadOnce() {
        val list = TypedDispatcher(null as Any?, 17)
        // "b" is added twice; the second add moves it to the front instead of adding it again.
        listOf("a", "b", "c", "b").forEach(list::addEntry)
        // Walks the chain from target through each secondary until null and collects each entry's
        // primary.
        val seen = generateSequence(list.target as MediationHolder?) { it.secondary as MediationHolder? }.map { it.primary }.toList()
        assertEquals(listOf("b", "c", "a"), seen)
    }

    @Test
    fun idCounterReturnsTheStoredValueAndWrapsAtTheTop() {
        val database = WorkDatabase.create(RuntimeEnvironment.getApplication(), Executors.newSingleThreadExecutor(), true)
        val ids = TypedDispatcher(database, 0)
        // Each call returns the stored value, starting at 0, and stores the next one.
        assertEquals(0, ids.incrementAndGet("next_id"))
        assertEquals(1, ids.incrementAndGet("next_id"))
        // Overwrites the stored value so the next two calls test the top of the int range.
        database.preferenceDao().insertPreference(androidx.work.impl.model.Preference("next_id", Int.MAX_VALUE.toLong()))
        assertEquals(Int.MAX_VALUE, ids.incrementAndGet("next_id"))
        // After Int.MAX_VALUE is handed out the stored value wraps to 0, not to a negative number.
        assertEquals(0, ids.incrementAndGet("next_id"))
        database.close()
    }
}
