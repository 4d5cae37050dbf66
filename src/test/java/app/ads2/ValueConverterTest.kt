/*
 * Tests the string and JSON conversions in ValueConverter: enum parsing by exact lowercase name,
 * type checks on enum values, printing a JSON object entry, looking up kotlinx serializers by
 * class, and the builders that fill serial descriptors. Each check calls one static function
 * directly, with no shared state between them.
 */
package app.ads2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ValueConverterTest {
    @Test
    fun enumsParseOnlyTheirExactJsonStrings() {
        assertEquals(ScaleMode.NO_SCALE, ValueConverter.scaleModeFromString("no_scale"))
        // Matching is exact, so the capitalised "Fill" gives null rather than a value.
        assertNull(ValueConverter.scaleModeFromString("Fill"))
        assertEquals(Visibility.GONE, Visibility.fromString("gone"))
        assertEquals("invisible", ValueConverter.visibilityToJson(Visibility.INVISIBLE))
        assertEquals(true, ValueConverter.isVisibility(Visibility.VISIBLE))
        // The check is by type, so a Visibility value is not a scale mode.
        assertEquals(false, ValueConverter.isScaleMode(Visibility.VISIBLE))
    }

    @Test
    fun jsonObjectEntryPrintsAQuotedKey() {
        val entry = mapOf("a\"b" to JsonPrimitive(1)).entries.first()
        // The quote inside the key is escaped and the key is quoted, followed by a colon and the
        // value with no spaces.
        assertEquals("\"a\\\"b\":1", ValueConverter.entryToString(entry))
    }

    @Test
    fun serializersAndTheJsonElementDescriptor() {
        assertEquals(String.serializer().descriptor, (ValueConverter.serializerOrNull(String::class) as KSerializer<*>).descriptor)
        assertTrue((ValueConverter.nullableSerializerOrNull(Int::class) as KSerializer<*>).descriptor.isNullable)
        // A class without a serializer gives null instead of throwing.
        assertNull(ValueConverter.serializerOrNull(Thread::class))
        val descriptor = buildClassSerialDescriptor("element") { ValueConverter.jsonElementDescriptorBuilder(this) }
        // The builder adds the five element kinds in this order, so index 2 is the literal.
        assertEquals(listOf("JsonPrimitive", "JsonNull", "JsonLiteral", "JsonObject", "JsonArray"),
            (0 until descriptor.elementsCount).map(descriptor::getElementName))
        assertEquals("kotlinx.serialization.json.JsonLiteral", descriptor.getElementDescriptor(2).serialName)
        // The empty builder action adds no elements to the descriptor.
        assertEquals(0, buildClassSerialDescriptor("empty") { ValueConverter.emptyBuilderAction(this) }.elementsCount)
    }
}
