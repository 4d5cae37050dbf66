/*
 * Unit tests for the JSON field readers, the fade and timer templates, structural hashing of
 * wrapped nodes and the action validators. Each reader is called through read under the key "v"
 * with a ParseContext whose error callback appends to errors, so a test can count the failures a
 * reader reported. Expression results are unwrapped by value, which evaluates them against a
 * resolver that overrides nothing. JUnit builds a new instance for every test method, so errors
 * starts empty in each test.
 */
package app.ads2

import android.graphics.Color
import app.model.VideoResolution
import expressions.ExpressionResolver
import expressions.ValueExpression
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.json.JSONException
import templates.ParseContext

class TemplatesTest {
    /**
     * Collects every exception the readers report through env; fieldReadersFallBackToTheirDefaults
     * checks its size.
     */
    private val errors = ArrayList<Exception>()
    private val env = ParseContext { errors.add(it) }
    private val resolver = object : ExpressionResolver {}

    private fun read(reader: JsonFieldReader, json: String) = reader("v", JSONObject(json), env)

    /**
     * Throws ClassCastException if the reader returned a default or null instead of a
     * ValueExpression, so only call it where a parsed value is expected.
     */
    private fun value(expression: Any?) = (expression as ValueExpression).evaluate(resolver)

    @Test
    fun fieldReadersFallBackToTheirDefaults() {
        assertEquals(5L, value(read(JsonFieldReader.integerReader, "{v: 5}")))
        assertSame(VisualElement.INTEGER_DEFAULT, read(JsonFieldReader.integerReader, "{}"))
        // Both -1 and 'x' return the shared default instance. The missing key on the line above
        // reports nothing, while each of these reports one error, which is why the count below is
        // exactly 2.
        assertSame(VisualElement.INTEGER_DEFAULT, read(JsonFieldReader.integerReader, "{v: -1}"))
        assertSame(VisualElement.INTEGER_DEFAULT, read(JsonFieldReader.integerReader, "{v: 'x'}"))
        assertEquals(2, errors.size)
        assertEquals(Color.RED, value(read(JsonFieldReader.colorReader, "{v: '#ff0000'}")))
        // The number 0 is read as false rather than rejected.
        assertEquals(false, value(read(JsonFieldReader.booleanReader, "{v: 0}")))
        assertEquals(Visibility.GONE, value(read(JsonFieldReader.visibilityReader, "{v: 'gone'}")))
        // An unknown string gives the shared default here, while modeReader below returns null for
        // an unknown string.
        assertSame(VisualElement.VISIBILITY_DEFAULT, read(JsonFieldReader.visibilityReader, "{v: 'hidden'}"))
        assertNull(read(JsonFieldReader.textReader, "{}"))
        assertNull(read(JsonFieldReader.modeReader, "{v: 'loose'}"))
        assertSame(VisualElement.VALUE_REF_DEFAULT, read(JsonFieldReader.valueRefReader, "{}"))
        assertSame(VisualElement.ALT_VALUE_REF_DEFAULT, read(JsonFieldReader.altValueRefReader, "{}"))
        assertSame(VisualElement.SECTION_DEFAULT, read(JsonFieldReader.sectionReader, "{}"))
        // The detail keeps the nested object as raw JSON that can still be queried.
        assertEquals(1, (read(JsonFieldReader.detailReader, "{v: {a: 1}}") as Detail).json.getInt("a"))
    }

    @Test
    fun listsDropBadItemsAndEmptyValueKindListsAreRejected() {
        assertEquals(listOf(ValueKind.DATA_CHANGE), read(JsonFieldReader.valueKindsReader, "{v: ['data_change', 'x']}"))
        // Once the bad item is dropped the list is empty, and an empty list gives null rather than
        // an empty list.
        assertNull(read(JsonFieldReader.valueKindsReader, "{v: ['x']}"))
        // The object is kept and the number 3 is dropped, leaving one node.
        assertEquals(1, (read(JsonFieldReader.nodesReader, "{v: [{}, 3]}") as List<*>).size)
        assertNull(read(JsonFieldReader.segmentsReader, "{}"))
        assertEquals("t", JsonFieldReader(13)("v", JSONObject("{v: 't'}"), env))
        try {
            // A reader built with 13 treats the value as required: a missing key throws
            // JSONException instead of reporting to env.
            JsonFieldReader(13)("v", JSONObject(), env)
            throw AssertionError("a required value was missing")
        } catch (expected: JSONException) {
        }
    }

    @Test
    fun fadeTemplateResolvesValuesReferencesAndDefaults() {
        // The '$duration' key names the data field d to read the duration from, and the negative
        // start_delay falls back to 0.
        val template = FadeTemplate(env, null, true, JSONObject("{alpha: 0.5, '\$duration': 'd', interpolator: 'linear', start_delay: -3}"))
        val fade = template.resolve(env, JSONObject("{d: 300}"))
        assertEquals(0.5, value(fade.alpha))
        assertEquals(300L, value(fade.duration))
        assertEquals(AnimationInterpolator.LINEAR, value(fade.interpolator))
        assertEquals(0L, value(fade.startDelay))
        // A field present in the data passed to resolve takes the place of the template's own
        // alpha of 0.5.
        assertEquals(0.25, value(template.resolve(env, JSONObject("{alpha: 0.25}")).alpha))
        val json = template.writeJson()
        assertEquals("fade", json.getString("type"))
        assertEquals("linear", json.getString("interpolator"))
        assertEquals("d", json.getString("\$duration"))
        // start_delay fell back to its default and is not written, while the reference keeps its
        // '$duration' key.
        assertFalse(json.has("start_delay"))
        val child = FadeTemplate(env, template, false, JSONObject("{alpha: 2}"))
        // The child is built with the flag false and an alpha of 2; resolving gives the parent's
        // 0.5, not the child's 2 or the data's 0.1.
        assertEquals(0.5, value(child.resolve(env, JSONObject("{alpha: 0.1, d: 1}")).alpha))
    }

    @Test
    fun timerWritesSnakeCaseKeys() {
        val timer = Creators.TIMER(env, JSONObject("{duration: 10, id: 't', tick_interval: 2, value_variable: 'v', end_actions: [{a: 1}]}"))
        val json = timer.toJson()
        assertEquals(10L, json.get("duration"))
        assertEquals(2L, json.get("tick_interval"))
        assertEquals("t", json.getString("id"))
        assertEquals("v", json.getString("value_variable"))
        assertEquals(1, json.getJSONArray("end_actions").getJSONObject(0).getInt("a"))
        // tick_actions was never given, so no key is written for it.
        assertFalse(json.has("tick_actions"))
        // A negative duration is replaced by the shared ZERO_DURATION instance.
        assertSame(TimerTemplate.ZERO_DURATION, Creators.TIMER(env, JSONObject("{duration: -1}")).duration)
    }

    @Test
    fun wrappedNodesHashByKindAndOnce() {
        var calls = 0
        val node = object : NodeValue {
            // Counting calls shows how often the wrappers ask the node for its hash.
            override fun structuralHash() = 7.also { calls++ }
            override fun toJson() = JSONObject().put("n", 1)
        }
        val first = FirstWrapper(node)
        assertEquals(first.structuralHash(), first.structuralHash())
        // Two hash calls reached the node once, so the wrapper keeps the first result.
        assertEquals(1, calls)
        // The same node wrapped by another wrapper kind hashes differently.
        assertNotEquals(first.structuralHash(), SecondWrapper(node).structuralHash())
        assertEquals(1, SecondWrapper(node).toJson().getInt("n"))
    }

    @Test
    fun validatorsAndVideoResolution() {
        // Kind 2 accepts a whole 1.0 and rejects 1.5.
        assertTrue(ActionDispatcher(2).validate(1.0))
        assertFalse(ActionDispatcher(2).validate(1.5))
        assertFalse(ActionDispatcher(13).validate(100L))
        assertTrue(ActionDispatcher(20).validate(0L))
        assertFalse(ActionDispatcher(1).isValid(emptyList<Any>()))
        assertEquals(VideoResolution(1920, 1080), VideoResolution(1920, 1080))
        // 60600 is 1920 * 31 + 1080, the value a data-class hash gives for these two fields.
        assertEquals(60600, VideoResolution(1920, 1080).hashCode())
        assertEquals("DivVideoResolution(width=1920, height=1080)", VideoResolution(1920, 1080).toString())
    }
}
