// Stand-ins for the template library's fade transition model and its template helpers (DivKit-like).
package app.ads2

import expressions.ValueExpression
import org.json.JSONObject
import parser.ValueValidator
import parsing.JsonParser
import parsing.ParseFlag
import parsing.ParseMode
import templates.ParseContext

class FadeTransition(
    @JvmField val alpha: ValueExpression,
    @JvmField val duration: ValueExpression,
    @JvmField val interpolator: ValueExpression,
    @JvmField val startDelay: ValueExpression
)

enum class AnimationInterpolator(@JvmField val value: String) {
    LINEAR("linear"), EASE("ease"), EASE_IN("ease_in"), EASE_OUT("ease_out"), EASE_IN_OUT("ease_in_out"), SPRING("spring");

    object mapping {
        fun fromString() = { value: String -> values().firstOrNull { it.value == value } }
    }
}

object TemplateLambdas {
    @JvmField val interpolatorToString = { interpolator: AnimationInterpolator -> interpolator.value }
    @JvmField val interpolatorCheck = { value: Any -> value is AnimationInterpolator }
}

// Alpha (kinds 11 and 12) lies in 0..1; durations and delays are not negative.
class FieldValidator(@JvmField val kind: Int) : ValueValidator {
    override fun validate(value: Any?): Boolean = when (kind) {
        11, 12 -> (value as Double) in 0.0..1.0
        else -> (value as Long) >= 0
    }
}

// Read a fade field from the data, with its default when missing or invalid.
object FieldReaders {
    @JvmField val fadeAlpha = { key: String, json: JSONObject, env: ParseContext ->
        JsonParser.readValidatedExpression(json, key, ParseMode.toDouble, FadeTemplate.ALPHA_VALIDATOR, env.logger, FadeTemplate.defaultAlpha, ParseFlag.doubleType) ?: FadeTemplate.defaultAlpha
    }
    @JvmField val fadeDuration = { key: String, json: JSONObject, env: ParseContext ->
        JsonParser.readValidatedExpression(json, key, ParseMode.toInt, FadeTemplate.DURATION_VALIDATOR, env.logger, FadeTemplate.defaultDuration, ParseFlag.intType) ?: FadeTemplate.defaultDuration
    }
    @JvmField val fadeInterpolator = { key: String, json: JSONObject, env: ParseContext ->
        JsonParser.readExpression(json, key, AnimationInterpolator.mapping.fromString(), env.logger, FadeTemplate.defaultInterpolator, FadeTemplate.interpolatorTypeHelper) ?: FadeTemplate.defaultInterpolator
    }
    @JvmField val fadeStartDelay = { key: String, json: JSONObject, env: ParseContext ->
        JsonParser.readValidatedExpression(json, key, ParseMode.toInt, FadeTemplate.START_DELAY_VALIDATOR, env.logger, FadeTemplate.defaultStartDelay, ParseFlag.intType) ?: FadeTemplate.defaultStartDelay
    }
}

object TemplateCreators {
    @JvmField val fade = { env: ParseContext, json: JSONObject -> FadeTemplate(env, null, false, json) }
}

class TemplateFactory(@JvmField val kind: Int, @JvmField val arity: Int)
