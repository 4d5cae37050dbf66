// Stand-ins for kotlinx.serialization's internal enum serializer (its values and an optional custom descriptor), enum
// descriptor, serializer factory holder and serializer wrapper.
package serialization

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import reflect.TypeRef
import serial.Serializer

class EnumValuesSerializer(@JvmField val values: Array<out Enum<*>>, @JvmField val customDescriptor: SerialDescriptor?)

// Elements are the enum's value names, each an object descriptor.
@OptIn(ExperimentalSerializationApi::class, SealedSerializationApi::class, InternalSerializationApi::class)
class EnumValuesDescriptor(override val serialName: String, size: Int) : SerialDescriptor {
    private val names = ArrayList<String>(size)
    private val optional = ArrayList<Boolean>(size)
    override val kind: SerialKind get() = SerialKind.ENUM
    override val elementsCount get() = names.size

    fun addElement(name: String, isOptional: Boolean) {
        names += name
        optional += isOptional
    }

    override fun getElementName(index: Int) = names[index]

    override fun getElementIndex(name: String) = names.indexOf(name).takeIf { it >= 0 } ?: CompositeDecoder.UNKNOWN_NAME

    /**
     * Always empty here; kotlinx's enum descriptor returns the annotations its compiler plugin
     * recorded for that enum value.
     */
    override fun getElementAnnotations(index: Int) = emptyList<Annotation>().also { names[index] }

    override fun getElementDescriptor(index: Int) = buildSerialDescriptor("$serialName.${names[index]}", StructureKind.OBJECT)

    override fun isElementOptional(index: Int) = optional[index]
}

class SerializerFactoryHolder(@JvmField val factory: (TypeRef) -> Serializer)

class SerializerWrapper(@JvmField val serializer: Serializer)
