// Stand-in for the stdlib's read-only collection marker.
package markers

interface CollectionMarker
