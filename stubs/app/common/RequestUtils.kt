// R8-outlined string helpers.
package app.common

object RequestUtils {
    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Int, end: Char): String = builder.append(value).append(end).toString()
}
