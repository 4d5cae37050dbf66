// R8-outlined string helpers, and the clock.
package app.common

object RequestUtils {
    @JvmStatic
    fun now() = System.currentTimeMillis()


    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Int, end: Char): String = builder.append(value).append(end).toString()
}
