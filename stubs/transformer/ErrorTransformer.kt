// Stand-in for an RPC library's error transformer.
package transformer

interface ErrorTransformer
