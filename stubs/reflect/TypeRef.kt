// Stand-in for a serialization library's type reference.
package reflect

interface TypeRef
