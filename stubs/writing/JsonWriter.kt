// Stand-in for the template library's JSON writers (DivKit-like): a null value writes nothing.
package writing

import expressions.ValueExpression
import org.json.JSONArray
import org.json.JSONObject
import serialization.Serializable2

object JsonWriter {
    fun <T> write(json: JSONObject, key: String, value: T?, converter: (T) -> Any?) {
        if (value != null) json.put(key, converter(value))
    }

    fun <T> writeValue(json: JSONObject, key: String, value: T?, converter: (T) -> Any?) = write(json, key, value, converter)

    fun writeExpression(json: JSONObject, key: String, expression: ValueExpression?, converter: (Any) -> Any?) = write(json, key, expression?.value, converter)

    fun writeList(json: JSONObject, key: String, list: List<*>?) {
        if (!list.isNullOrEmpty()) json.put(key, JSONArray(list.map { if (it is Serializable2) it.toJson() else it }))
    }
}
