// Stand-in for kotlinx.serialization's internal table of built-in serializers by class.
package cj

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

/**
 * Ten types only; the library's table also maps primitive arrays and unsigned types.
 */
object m1_2 {
    @JvmField
    val a: Map<KClass<*>, KSerializer<*>> = mapOf(
        String::class to String.serializer(), Char::class to Char.serializer(), Double::class to Double.serializer(),
        Float::class to Float.serializer(), Long::class to Long.serializer(), Int::class to Int.serializer(),
        Short::class to Short.serializer(), Byte::class to Byte.serializer(), Boolean::class to Boolean.serializer(),
        Unit::class to Unit.serializer(),
    )
}
