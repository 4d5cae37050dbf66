// Stand-in for an injection library's provider.
package inject

interface ValueProvider {
    fun get(): Any?
}
