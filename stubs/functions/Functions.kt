// Stand-ins for the stdlib's function types under the names the library fragments use, and JSON descriptor suppliers.
package functions

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

interface NoArgFunction : Function0<Any?>

interface OneArgFunction : Function1<Any?, Any?>

// A suspend block with a receiver: invoke(receiver, continuation).
interface Creator : Function2<Any?, Any?, Any?>

// The descriptors of the JSON element kinds, each made when first asked for.
object DescriptorSuppliers {
    val jsonPrimitive = { JsonPrimitive.serializer().descriptor }
    val jsonNull = { JsonNull.serializer().descriptor }
    val jsonLiteral = { PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING) }
    val jsonObject = { JsonObject.serializer().descriptor }
    val jsonArray = { JsonArray.serializer().descriptor }
}
