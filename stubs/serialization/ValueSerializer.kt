// Stand-in for a serialization library's serializer type.
package serialization

interface ValueSerializer
