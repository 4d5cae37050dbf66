// Stand-in for a serialization library's ranged byte output.
package mg

interface t3_2 {
    fun g(offset: Int, length: Int, bytes: ByteArray)
}
