// Stand-in for an image library's hex character table, read to initialise its helper class.
package v4

object Util {
    @JvmField
    val CHARS = "0123456789abcdef".toCharArray()
}
