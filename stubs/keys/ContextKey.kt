// Stand-in for a bundled library's context key type.
package keys

interface ContextKey
