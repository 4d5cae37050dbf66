// The bundled libraries' encoders: events go to Firebase's served protobuf encoder; status codes are ASCII.
package encoding

import com.google.firebase.encoders.proto.ProtobufEncoder

object EventEncoders {
    @JvmField val encoder: ProtobufEncoder = ProtobufEncoder.builder().build()
}

object CharsetConstants {
    @JvmField val CODE_CHARSET = Charsets.US_ASCII
}
