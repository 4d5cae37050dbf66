// Stand-in for a bundled library's provider type.
package providers

interface Provider
