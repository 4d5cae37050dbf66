// Stand-in for the bundled RPC library's status codes and ASCII metadata marshaller (gRPC-like).
package common

import java.io.Serializable

class RpcStatus(@JvmField val code: Code, @JvmField val description: String?) {
    enum class Code {
        OK, CANCELLED, UNKNOWN, INVALID_ARGUMENT, DEADLINE_EXCEEDED, NOT_FOUND, ALREADY_EXISTS, PERMISSION_DENIED, RESOURCE_EXHAUSTED,
        FAILED_PRECONDITION, ABORTED, OUT_OF_RANGE, UNIMPLEMENTED, INTERNAL, UNAVAILABLE, DATA_LOSS, UNAUTHENTICATED;

        // The code's number in ASCII digits
        val asciiValue: ByteArray get() = ordinal.toString().toByteArray(Charsets.US_ASCII)
    }

    fun withDescription(description: String) = RpcStatus(code, description)

    companion object {
        @JvmField val CODES = Code.values().map { RpcStatus(it, null) }.toTypedArray()
        @JvmField val OK = CODES[0]
        @JvmField val UNKNOWN = CODES[2]
    }
}

interface AsciiMarshaller {
    fun toBytes(value: Serializable): ByteArray

    fun parseCode(rawCode: ByteArray): Any
}
