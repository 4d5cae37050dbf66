/*
 * Robolectric tests for small utilities: ArrayIterator over arrays and a view group, a sequence of
 * a reader's lines, KeyedTagIterator over a ModCountMap, LifecycleStateObserver adding and
 * removing a register entry, badge icon placement, dp conversion and Topics hashing.
 */
package app.util2

import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.widget.FrameLayout
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import org.robolectric.RuntimeEnvironment
import collections.ModCountMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import values.IntValue
import java.io.BufferedReader
import java.io.StringReader

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class Util2Test {
    @Test
    fun arrayIteratorWalksEachSourceAndKeepsItsIndexAtTheEnd() {
        // Elements of an int array come back boxed as IntValue.
        assertEquals(listOf(IntValue(4), IntValue(5)), ArrayIterator(intArrayOf(4, 5)).asSequence().toList())
        val objects = ArrayIterator(arrayOf<Any?>("a"))
        assertEquals("a", objects.next())
        assertTrue(runCatching { objects.next() }.exceptionOrNull() is NoSuchElementException)
        // A failed next leaves the index at the end rather than moving past it.
        assertEquals(1, objects.index)
        assertFalse(objects.hasNext())
        // Removing is not supported when iterating a plain array.
        assertTrue(runCatching { objects.remove() }.exceptionOrNull() is UnsupportedOperationException)

        val group = FrameLayout(RuntimeEnvironment.getApplication())
        val children = List(3) { View(group.context).also(group::addView) }
        // Iterates the group's children starting at index 0.
        val views = ArrayIterator(group, 0)
        assertSame(children[0], views.next())
        // Removes the child just returned from the group, and the next call returns the following
        // child.
        views.remove()
        assertSame(children[1], views.next())
        assertEquals(2, group.childCount)
    }

    @Test
    fun linesSequenceReadsTheReaderOnce() {
        val lines = IterableSequence<String>(BufferedReader(StringReader("one\ntwo\n")))
        assertEquals(listOf("one", "two"), lines.toList())
        // The reader was used up by the first pass, so a second pass gives nothing.
        assertEquals(emptyList<String>(), lines.toList())
    }

    @Test
    fun mapIteratorSkipsFreeSlotsAndGuardsRemove() {
        // A presence of -1 marks a free slot, so slots 1 and 3 are in use.
        val map = ModCountMap<Any, Any>().apply { length = 4; presence = intArrayOf(-1, 0, -1, 2) }
        val iterator = object : KeyedTagIterator(map) {
            override fun readValue(view: View) = null
            override fun writeValue(view: View, value: Any?) {}
            override fun isValueChanged(oldValue: Any?, newValue: Any?) = true
        }
        // The iterator starts at slot 1, the first one in use.
        assertEquals(1, iterator.tagKey)
        // With minApi still at its initial value, remove throws IllegalStateException.
        assertTrue(runCatching { iterator.remove() }.exceptionOrNull() is IllegalStateException)
        iterator.minApi = 1
        iterator.remove()
        // After removal, slot 1 is marked free.
        assertEquals(-1, map.presence[1])
        iterator.minApi = 3
        map.modCount++
        assertTrue(runCatching { iterator.remove() }.exceptionOrNull() is ConcurrentModificationException)
        // null and false count as equal.
        assertTrue(KeyedTagIterator.equalBooleans(null, false))
    }

    @Test
    fun stateObserverAddsAtTheStateAndTakesOutOnTheWayDown() {
        var changes = 0
        val register = LifecycleRegister { changes++ }
        val entry = object : RegisterEntry {}
        val observer = LifecycleStateObserver(register, Lifecycle.State.STARTED, entry)
        val owner = LifecycleOwner { error("unused") }
        // ON_CREATE leaves the observer below STARTED, so nothing is added.
        observer.onStateChanged(owner, Lifecycle.Event.ON_CREATE)
        assertTrue(register.entries.isEmpty())
        observer.onStateChanged(owner, Lifecycle.Event.ON_START)
        assertEquals(listOf(entry), register.entries)
        observer.onStateChanged(owner, Lifecycle.Event.ON_STOP)
        assertTrue(register.entries.isEmpty())
        // The register's callback ran once for the add and once for the removal.
        assertEquals(2, changes)
    }

    @Test
    fun badgeIconsAreCentredOnX() {
        val icon = object : ColorDrawable() {
            override fun getIntrinsicWidth() = 24
            override fun getIntrinsicHeight() = 24
        }
        // A 24 by 24 icon centred at x 100 on a 48 by 48 badge spans 88 to 112 across and (48 -
        // 24) / 2 = 12 to 36 down.
        BadgeRenderer(48, 48).drawIconAt(Canvas(), icon, 100)
        assertEquals(android.graphics.Rect(88, 12, 112, 36), icon.bounds)
    }

    @Test
    fun dpScaleByDensityAndTopicsHashWithoutOrder() {
        val metrics = android.util.DisplayMetrics().apply { density = 2f }
        // At density 2, 10 dp is 20 px.
        assertEquals(20f, app.util.ApiHelper.dpToPx(10f, metrics), 0f)
        // Lists holding the same topics in a different order hash the same.
        assertEquals(app.topics.Topics(listOf(1, 2)).hashCode(), app.topics.Topics(listOf(2, 1)).hashCode())
    }
}
