// Stand-in for an RPC library's value resolver.
package resolver

interface ValueResolver
