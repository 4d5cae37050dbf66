// Stand-in for the bundled template library's parsing environment and template interfaces (DivKit-like).
package templates

import org.json.JSONObject

fun interface ParsingLogger {
    fun logError(e: Exception)
}

class ParseContext(@JvmField val logger: ParsingLogger) {
    fun logger() = logger
}

interface ResolvableTemplate<T> {
    fun resolve(env: ParseContext, rawData: JSONObject): T
}

interface Serializable2 {
    fun writeJson(): JSONObject
}
