// Stand-in for an entry found by lookup.Resolver.
package registry

class RegistryEntry
