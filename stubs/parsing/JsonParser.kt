// Stand-in for the template library's JSON readers (DivKit-like): a value that fails conversion, its type check or its
// validator is logged and replaced by the fallback; a missing key gives null.
package parsing

import android.graphics.Color
import android.net.Uri
import app.util3.AppUtils
import expressions.ValueExpression
import org.json.JSONException
import org.json.JSONObject
import parser.DefaultTypeHelper
import parser.ListValidator
import parser.ValueValidator
import templates.ParseContext
import templates.ParsingLogger
import validation.TypeHelper
import values.ConstantExpressions

object JsonParser {
    @JvmField val defaultValidator = ValueValidator { true }

    fun <T> readOptional(json: JSONObject, key: String, creator: (ParseContext, JSONObject) -> T, logger: ParsingLogger, env: ParseContext): T? {
        val item = json.optJSONObject(key) ?: return null
        return try {
            creator(env, item)
        } catch (e: Exception) {
            logger.logError(e)
            null
        }
    }

    fun <T> readObject(json: JSONObject, key: String, creator: (ParseContext, JSONObject) -> T, env: ParseContext): T = creator(env, json.getJSONObject(key))

    fun <T> readOptionalList(json: JSONObject, key: String, creator: (ParseContext, JSONObject) -> T, logger: ParsingLogger, env: ParseContext): List<T>? {
        val array = json.optJSONArray(key) ?: return null
        val list = ArrayList<T>()
        for (i in 0 until array.length()) {
            try {
                list.add(creator(env, array.getJSONObject(i)))
            } catch (e: Exception) {
                logger.logError(e)
            }
        }
        return list
    }

    fun readOptionalValueList(json: JSONObject, key: String, converter: Function<Any?>, validator: ListValidator, logger: ParsingLogger): List<Any>? {
        val array = json.optJSONArray(key) ?: return null
        val list = ArrayList<Any>()
        for (i in 0 until array.length()) {
            convert(array.get(i), converter)?.let(list::add) ?: logger.logError(invalid("$key[$i]", array.get(i)))
        }
        if (validator.isValid(list)) return list
        logger.logError(invalid(key, list))
        return null
    }

    fun readValidatedExpression(json: JSONObject, key: String, converter: Function<Any?>, validator: ValueValidator, logger: ParsingLogger, fallback: ValueExpression?, typeHelper: TypeHelper): ValueExpression? {
        val raw = json.opt(key)
        if (raw == null || raw == JSONObject.NULL) return null
        val value = convert(raw, converter)
        if (value == null || !typeHelper.isBooleanValue(value) || !validator.validate(value)) {
            logger.logError(invalid(key, raw))
            return fallback
        }
        // Strings holding an expression end here as constants too, unlike DivKit, which builds an
        // evaluable expression from them.
        return ConstantExpressions.constant(value)
    }

    fun readExpression(json: JSONObject, key: String, converter: Function<Any?>, logger: ParsingLogger, fallback: ValueExpression?, typeHelper: TypeHelper) =
        readValidatedExpression(json, key, converter, defaultValidator, logger, fallback, typeHelper)

    fun readConvertedExpression(json: JSONObject, key: String, converter: Function<Any?>, logger: ParsingLogger, typeHelper: TypeHelper) =
        readValidatedExpression(json, key, converter, defaultValidator, logger, null, typeHelper)

    fun readMappedExpression(json: JSONObject, key: String, converter: Function<Any?>, logger: ParsingLogger, typeHelper: TypeHelper) =
        readConvertedExpression(json, key, converter, logger, typeHelper)

    fun readPlainExpression(json: JSONObject, key: String, logger: ParsingLogger, typeHelper: TypeHelper) =
        readConvertedExpression(json, key, { value: Any -> value }, logger, typeHelper)

    // A required value: a missing key throws.
    @Suppress("UNCHECKED_CAST")
    fun <T> readValue(json: JSONObject, key: String, validator: ValueValidator): T {
        // A missing key throws JSONException from json.get here, where DivKit throws its
        // ParsingException.
        val value = json.get(key)
        if (!validator.validate(value)) throw invalid(key, value)
        return value as T
    }

    @Suppress("UNCHECKED_CAST")
    private fun convert(raw: Any, converter: Function<Any?>): Any? = try {
        (converter as (Any) -> Any?)(raw)
    } catch (e: Exception) {
        null
    }

    /**
     * Invalid values are reported as JSONException here, while DivKit reports them as
     * ParsingException.
     */
    private fun invalid(key: String, value: Any?) = JSONException("Value '$value' for key '$key' is not valid")
}

// The value types a parsed value may have.
object ParseFlag {
    @JvmField val INTEGER: TypeHelper = DefaultTypeHelper({ it is Long }, 0L)
    @JvmField val intType = INTEGER
    @JvmField val doubleType: TypeHelper = DefaultTypeHelper({ it is Double }, 0.0)
    @JvmField val COLOR: TypeHelper = DefaultTypeHelper({ it is Int }, Color.BLACK)
    @JvmField val BOOLEAN: TypeHelper = AppUtils.noOpInstance
    @JvmField val TEXT: TypeHelper = DefaultTypeHelper({ it is String }, "")
    @JvmField val LINK: TypeHelper = DefaultTypeHelper({ it is Uri }, Uri.EMPTY)
}

// Converters from JSON values: numbers, "#RRGGBB" or "#AARRGGBB" colours, 0/1 or true/false, links.
object ParseMode {
    @JvmField val TO_INTEGER = { value: Number -> value.toLong() }
    @JvmField val toInt = TO_INTEGER
    @JvmField val toDouble = { value: Number -> value.toDouble() }
    @JvmField val TO_COLOR = { value: String -> Color.parseColor(value) }
    @JvmField val TO_BOOLEAN = { value: Any ->
        when (value) {
            is Boolean -> value
            0 -> false
            1 -> true
            else -> null
        }
    }
    @JvmField val TO_LINK = { value: String -> Uri.parse(value) }
}
