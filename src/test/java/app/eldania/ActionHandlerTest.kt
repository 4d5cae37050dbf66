/*
 * Tests two roles of ActionHandler, chosen by its constructor arguments. In the first it completes
 * an actor: it passes the cause to the completion callback, closes the channel and hands each
 * queued message to the undelivered callback. In the second it runs a dict_set_value action on a
 * dict variable and reports failures as errors on the view.
 */
package app.eldania

import kotlinx.coroutines.channels.Channel
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class ActionHandlerTest {
    @Test
    fun closingTheActorHandsOverEveryQueuedMessage() {
        val channel = Channel<Any?>(Channel.UNLIMITED)
        channel.trySend("a")
        channel.trySend("b")
        val undelivered = ArrayList<Any?>()
        var completion: Throwable? = null
        val cause = IllegalStateException("scope ended")
        // The final call passes the cause that ends the actor.
        ActionHandler({ e: Throwable? -> completion = e }, gb.r_2(null, null, channel, null), { message: Any?, _: Throwable? -> undelivered.add(message) }, 0)(cause)
        assertSame(cause, completion)
        assertEquals(listOf("a", "b"), undelivered)
        // Once completed the channel is closed, so a new send fails.
        assertTrue(channel.trySend("c").isClosed)
    }

    @Test
    fun dictSetValueReplacesTheDictAndReportsBadVariables() {
        val view = ge.p_2()
        val original = JSONObject("{a: 1}")
        val dict = xe.m_2(original)
        ActionHandler(view, 2, "b", 3)(dict)
        // A null value removes the key "a" from the dict.
        ActionHandler(view, null, "a", 3)(dict)
        assertEquals("{\"b\":2}", dict.c().toString())
        assertEquals(1, original.getInt("a"))
        // The original object is left unchanged, so the dict now holds a new JSON object.
        assertFalse(original.has("b"))
        // A variable that is not a dict is reported as an error rather than thrown.
        ActionHandler(view, 1, "a", 3)(xe.r_2("text"))
        // A dict variable whose value was set to a string is reported as an invalid variable
        // value.
        ActionHandler(view, 1, "a", 3)(xe.m_2(JSONObject()).apply { h("not a dict") })
        assertEquals(listOf("dict_set_value action requires dict variable", "Invalid variable value"), view.errors.map { it.message })
    }
}
