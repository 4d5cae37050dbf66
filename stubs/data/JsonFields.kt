// Stand-in for the template library's template field readers (DivKit-like): the key's value, else its "$key" reference,
// else the parent template's field.
package data

import fields.TemplateField
import org.json.JSONObject
import parser.ValueValidator
import parsing.JsonParser
import templates.ParsingLogger
import validation.TypeHelper

object JsonFields {
    fun readField(json: JSONObject, key: String, overridable: Boolean, parent: TemplateField?, converter: Function<Any?>, validator: ValueValidator, logger: ParsingLogger, typeHelper: TypeHelper): TemplateField {
        JsonParser.readValidatedExpression(json, key, converter, validator, logger, null, typeHelper)?.let { return TemplateField(overridable, it) }
        json.optString("$$key").ifEmpty { null }?.let { return TemplateField(overridable, reference = it) }
        return TemplateField(overridable, parent?.value, parent?.reference)
    }

    fun readUncheckedField(json: JSONObject, key: String, overridable: Boolean, parent: TemplateField?, converter: Function<Any?>, logger: ParsingLogger, typeHelper: TypeHelper) =
        readField(json, key, overridable, parent, converter, JsonParser.defaultValidator, logger, typeHelper)
}
