// Stand-in for the template library's JSON-writable models (DivKit-like).
package serialization

import org.json.JSONObject

interface Serializable2 {
    fun toJson(): JSONObject
}
