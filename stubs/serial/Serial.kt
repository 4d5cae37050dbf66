// Stand-ins for a serialization library's serializer type and its decoding failure.
package serial

import kotlinx.serialization.SerializationException

interface Serializer

class SerializationFailure(message: String, kind: Int) : SerializationException(message)
