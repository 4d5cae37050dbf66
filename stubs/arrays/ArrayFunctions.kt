// R8-outlined array helper.
package arrays

object ArrayFunctions {
    fun <T> first(array: Array<T>): T = array.first()
}
