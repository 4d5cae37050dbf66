// R8-outlined string building, and another name of the ad renderer's logger.
package app.util2

object RequestUtils {
    fun buildMessage(builder: StringBuilder, a: String, b: String, c: String, d: String): String = builder.append(a).append(b).append(c).append(d).toString()
}

typealias LogUtil = logging.LogUtil
