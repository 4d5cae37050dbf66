// Stand-in for an RPC library's default error transformer, made from a logger and a value resolver.
package transform

import logging.ErrorLogger
import resolver.ValueResolver
import transformer.ErrorTransformer

class DefaultErrorTransformer(@JvmField val logger: ErrorLogger, @JvmField val resolver: ValueResolver) : ErrorTransformer {
    companion object {
        @JvmField val DEFAULT = Any()
    }
}
