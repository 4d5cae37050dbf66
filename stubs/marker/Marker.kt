// Stand-in for a library's marker type.
package marker

interface Marker
