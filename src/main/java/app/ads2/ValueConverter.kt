/*
 * Packs many small conversions into one Function1 whose invoke switches on kind, and each
 * conversion is a companion instance. There are enum-to-string getters, and most enums have two
 * kinds, such as 0 and 10, that run the same getter. Other kinds parse strings to enums with null
 * for unknown text, test types, pass values through or return null, or narrow coroutine context
 * elements. The rest look up serializers, fill serial descriptor builders and render map entries
 * as JSON members. Kinds that cast their argument throw when given the wrong type.
 */
package app.ads2

import functions.DescriptorSuppliers
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function1
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.serializerOrNull

// Each instance is one single-argument function; `kind` selects which.
class ValueConverter(val kind: Int) : Function1<Any?, Any?> {
    companion object {
        val layoutOptionToString = ValueConverter(0)
        val scaleModeToString = ValueConverter(1)
        val valueKindToValue = ValueConverter(2)
        val visibilityToString = ValueConverter(3)
        val scaleModeFromString = ValueConverter(4)
        val isStyleOption = ValueConverter(5)
        val isLayoutOption = ValueConverter(6)
        val isScaleMode = ValueConverter(7)
        val isVisibility = ValueConverter(8)
        val styleOptionToString = ValueConverter(9)
        val layoutOptionToJson = ValueConverter(10)
        val scaleModeToJson = ValueConverter(11)
        val valueKindToJson = ValueConverter(12)
        val visibilityToJson = ValueConverter(13)
        val visibilityFromString = ValueConverter(14)
        val isDisplayOption = ValueConverter(15)
        val displayOptionToString = ValueConverter(16)
        val isDisplayOptionValue = ValueConverter(17)
        val displayOptionToJson = ValueConverter(18)
        val isNull = ValueConverter(19)
        val lineAsIs = ValueConverter(20)
        val castContextElement = ValueConverter(21)
        val castNestedContextElement = ValueConverter(22)
        val identity = ValueConverter(23)
        val ignoreError = ValueConverter(24)
        val serializerOrNull = ValueConverter(25)
        val nullableSerializerOrNull = ValueConverter(26)
        val emptyBuilderAction = ValueConverter(27)
        val jsonElementDescriptorBuilder = ValueConverter(28)
        val entryToString = ValueConverter(29)
    }

    /**
     * Kinds 15 and 17 run the same DisplayOption test. The else branch serves kind 19, which is
     * true only for null.
     */
    fun isMatch(o: Any?): Boolean {
        return when (kind) {
            5 -> o is StyleOption
            6 -> o is LayoutOption
            7 -> o is ScaleMode
            8 -> o is Visibility
            15 -> o is DisplayOption
            17 -> o is DisplayOption
            else -> o == null
        }
    }

    /**
     * These getters back both the to-string and to-JSON kinds; each returns the enum's value field
     * as is.
     */
    fun readValue(valueKind: ValueKind): Any? {
        return valueKind.value
    }

    fun readString(option: LayoutOption): String? {
        return option.value
    }

    fun readText(option: DisplayOption): String? {
        return option.value
    }

    fun readScale(scaleMode: ScaleMode): String? {
        return scaleMode.value
    }

    fun readVisibility(visibility: Visibility): String? {
        return visibility.value
    }

    /**
     * serializerOrNull is tried first, then the map cj.m1_2.a; null when both miss. Kind 26 makes a
     * found value nullable, and kind 25 returns it as found.
     */
    @OptIn(InternalSerializationApi::class)
    fun resolveType(type: KClass<*>): KSerializer<*>? {
        return when (kind) {
            25 -> {
                val serializer = type.serializerOrNull()
                serializer ?: (cj.m1_2.a[type] as KSerializer<Any>?)
            }
            else -> {
                var serializer = type.serializerOrNull()
                if (serializer == null) {
                    serializer = cj.m1_2.a[type] as KSerializer<Any>?
                }
                if (serializer != null) (serializer as KSerializer<Any>).nullable else null
            }
        }
    }

    /**
     * Kind 27 leaves the builder untouched. Kind 28 adds five elements named after the JSON
     * element classes, each built from a DescriptorSuppliers entry, and the order fixes each
     * element's index.
     */
    fun buildDescriptor(builder: ClassSerialDescriptorBuilder) {
        when (kind) {
            27 -> return
            else -> {
                builder.element("JsonPrimitive", dj.o_2(DescriptorSuppliers.jsonPrimitive))
                builder.element("JsonNull", dj.o_2(DescriptorSuppliers.jsonNull))
                builder.element("JsonLiteral", dj.o_2(DescriptorSuppliers.jsonLiteral))
                builder.element("JsonObject", dj.o_2(DescriptorSuppliers.jsonObject))
                builder.element("JsonArray", dj.o_2(DescriptorSuppliers.jsonArray))
            }
        }
    }

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0, 10 -> readString((p1 as LayoutOption))
            1, 11 -> readScale((p1 as ScaleMode))
            2, 12 -> readValue((p1 as ValueKind))
            3, 13 -> readVisibility((p1 as Visibility))
            4 -> {
                // The match is exact and case-sensitive: "fill" gives FILL, while "FILL" or
                // "stretch" give null rather than throwing.
                when ((p1 as String)) {
                    "fill" -> ScaleMode.FILL
                    "no_scale" -> ScaleMode.NO_SCALE
                    "fit" -> ScaleMode.FIT
                    else -> null
                }
            }
            5, 6, 7, 8, 15, 17, 19 -> isMatch(p1)
            9 -> {
                val option = (p1 as StyleOption)
                option.value
            }
            14 -> {
                // Also exact: "gone" gives GONE, and "hidden" gives null.
                when ((p1 as String)) {
                    "visible" -> Visibility.VISIBLE
                    "invisible" -> Visibility.INVISIBLE
                    "gone" -> Visibility.GONE
                    else -> null
                }
            }
            16, 18 -> readText((p1 as DisplayOption))
            // Only checks that the argument is a String, so anything else, null included, throws
            // at the cast; the argument comes back unchanged.
            20 -> {
                (p1 as String)
                p1
            }
            21 -> {
                // Narrows to the subtype or returns null; an argument that is not a context element still
                // throws.
                val element = (p1 as CoroutineContext.Element)
                if (element is CoroutineDispatcher) element else null
            }
            22 -> {
                val element = (p1 as CoroutineContext.Element)
                // Same as kind 21 but for ExecutorCoroutineDispatcher, so a CoroutineDispatcher
                // that is not of that subtype gives null.
                if (element is ExecutorCoroutineDispatcher) element else null
            }
            23 -> p1
            // Always null, whatever the argument.
            24 -> null
            25, 26 -> resolveType((p1 as KClass<*>))
            27, 28 -> {
                buildDescriptor((p1 as ClassSerialDescriptorBuilder))
                // Both kinds return Unit, since buildDescriptor only changes the builder it is
                // given.
                Unit
            }
            else -> {
                // Example: the entry "id" to JsonPrimitive(5) becomes "id":5. The entry "a" to
                // JsonPrimitive("b") becomes "a":"b", since a JsonElement prints as JSON. A
                // non-String key or non-JsonElement value throws at these casts.
                val entry = (p1 as Map.Entry<*, *>)
                val key = (entry.key as String)
                val value = (entry.value as JsonElement)
                val builder = StringBuilder()
                // Writes the key as a quoted JSON string.
                builder.append(JsonPrimitive(key).toString())
                builder.append(':')
                builder.append(value)
                builder.toString()
            }
        }
    }
}
