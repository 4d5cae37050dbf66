// Stand-in for a bundled library's lookup by key.
package lookup

import registry.RegistryEntry

interface Resolver {
    fun get(key: String): RegistryEntry?
}
