// Stand-in for the template library's template field writers (DivKit-like): the inverse of data.JsonFields.
package writers

import common.Lambdas
import fields.TemplateField
import org.json.JSONObject

object FieldWriter {
    fun writeField(json: JSONObject, key: String, field: TemplateField) = writeConvertedField(json, key, field, Lambdas.identity)

    @Suppress("UNCHECKED_CAST")
    fun <T> writeConvertedField(json: JSONObject, key: String, field: TemplateField, converter: (T) -> Any?) {
        field.value?.let { json.put(key, converter(it.value as T)) }
        field.reference?.let { json.put("$$key", it) }
    }
}
