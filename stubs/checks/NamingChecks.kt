// Stand-in for kotlinx.serialization-json's outlined argument checks before a names map is built.
package checks

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.Json

object NamingChecks {
    @JvmStatic
    fun verify(descriptor: SerialDescriptor?, json: Json?) {
        requireNotNull(descriptor)
        requireNotNull(json)
    }
}
