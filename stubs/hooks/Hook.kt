// Stand-in for a bundled library's hook type.
package hooks

interface Hook
