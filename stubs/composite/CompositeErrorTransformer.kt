// Stand-in for an RPC library's error transformer that chains several, first to last.
package composite

import transformer.ErrorTransformer

class CompositeErrorTransformer(@JvmField val transformers: Array<ErrorTransformer?>) : ErrorTransformer {
    companion object {
        @JvmField val DEFAULT = Any()
    }
}
