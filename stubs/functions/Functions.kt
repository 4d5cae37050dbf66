// JSON descriptor suppliers for the library fragments.
package functions

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

// The descriptors of the JSON element kinds, each made when first asked for.
object DescriptorSuppliers {
    val jsonPrimitive = { JsonPrimitive.serializer().descriptor }
    val jsonNull = { JsonNull.serializer().descriptor }
    val jsonLiteral = { PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING) }
    val jsonObject = { JsonObject.serializer().descriptor }
    val jsonArray = { JsonArray.serializer().descriptor }
}
