// Stand-in for a transport event (Firebase datatransport-like) and a gRPC-like write buffer over an okio buffer.
package transport

import okio.Buffer

interface EventPayload

class WritableBuffer(@JvmField val buffer: Buffer, @JvmField val capacity: Int)
