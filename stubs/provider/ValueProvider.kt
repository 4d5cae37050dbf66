// Stand-in for a library's provider of its profile store.
package provider

interface ValueProvider {
    fun getProfileStore(): Any
}
