/*
 * Parses the four properties of a fade transition from JSON into template fields, and later turns
 * them into a FadeTransition against concrete data. The constructor reads each field, falling back
 * to the matching field of an optional parent template. resolve evaluates each field against raw
 * data and uses a constant default whenever a field yields nothing. writeJson serialises the
 * fields back with a fixed type tag. Both resolve and writeJson read the fields set during
 * construction.
 */
package app.ads2

import arrays.ArrayFunctions
import common.Lambdas
import data.JsonFields
import expressions.ValueExpression
import fields.TemplateField
import jsonutil.JsonWriter
import org.json.JSONException
import org.json.JSONObject
import parser.DefaultTypeHelper
import parser.ParseFlag
import parser.ParseMode
import templates.ParseContext
import templates.ParsingLogger
import templates.ResolvableTemplate
import templates.Serializable2
import values.ConstantExpressions
import writers.FieldWriter

/** Template for the `fade` transition. */
class FadeTemplate(env: ParseContext, templateFadeTransition: FadeTemplate?, topLevel: Boolean, json: JSONObject) : Serializable2, ResolvableTemplate<FadeTransition> {
  @JvmField
  val alpha: TemplateField
  @JvmField
  val duration: TemplateField
  @JvmField
  val interpolator: TemplateField
  @JvmField
  val startDelay: TemplateField

  /**
   * Alpha, duration and start delay are each checked by their template validator. The interpolator
   * is mapped from its string form and checked only through interpolatorTypeHelper.
   */
  init {
    val logger: ParsingLogger = env.logger()
    alpha = JsonFields.readField(json, "alpha", topLevel, templateFadeTransition?.alpha, ParseMode.toDouble, ALPHA_TEMPLATE_VALIDATOR, logger, ParseFlag.doubleType)
    duration = JsonFields.readField(json, "duration", topLevel, templateFadeTransition?.duration, ParseMode.toInt, DURATION_TEMPLATE_VALIDATOR, logger, ParseFlag.intType)
    interpolator = JsonFields.readUncheckedField(json, "interpolator", topLevel, templateFadeTransition?.interpolator, AnimationInterpolator.mapping.fromString(), logger, interpolatorTypeHelper)
    // The key start_delay is snake case while the property is camel case. The same key appears in
    // resolve and writeJson, so all three must change together.
    startDelay = JsonFields.readField(json, "start_delay", topLevel, templateFadeTransition?.startDelay, ParseMode.toInt, START_DELAY_TEMPLATE_VALIDATOR, logger, ParseFlag.intType)
  }

  /**
   * Each property falls back to its constant when F1 gives null. JSON with no properties resolves
   * to alpha 0.0, duration 200, interpolator EASE_IN_OUT and start delay 0.
   */
  override fun resolve(env: ParseContext, rawData: JSONObject): FadeTransition {
    val alphaValue: ValueExpression = kotlin.jvm.internal.k_2.F1(alpha, env, "alpha", rawData, alphaReader) as ValueExpression? ?: defaultAlpha
    val durationValue: ValueExpression = kotlin.jvm.internal.k_2.F1(duration, env, "duration", rawData, durationReader) as ValueExpression? ?: defaultDuration
    val interpolatorValue: ValueExpression = kotlin.jvm.internal.k_2.F1(interpolator, env, "interpolator", rawData, interpolatorReader) as ValueExpression? ?: defaultInterpolator
    val startDelayValue: ValueExpression = kotlin.jvm.internal.k_2.F1(startDelay, env, "start_delay", rawData, startDelayReader) as ValueExpression? ?: defaultStartDelay
    return FadeTransition(alphaValue, durationValue, interpolatorValue, startDelayValue)
  }

  /**
   * The interpolator is converted to a string through interpolatorToString. The type key is
   * written last with the fixed value "fade".
   */
  @Throws(JSONException::class)
  override fun writeJson(): JSONObject {
    val json = JSONObject()
    FieldWriter.writeField(json, "alpha", alpha)
    FieldWriter.writeField(json, "duration", duration)
    FieldWriter.writeConvertedField(json, "interpolator", interpolator, TemplateLambdas.interpolatorToString)
    FieldWriter.writeField(json, "start_delay", startDelay)
    JsonWriter.write(json, "type", "fade", Lambdas.identity)
    return json
  }

  /**
   * The validators, readers and defaults are created once here and shared by every FadeTemplate.
   */
  companion object {
    @JvmField
    val unitRange = TemplateFactory(1, 0)

    @JvmField
    val defaultAlpha = ConstantExpressions.constant(0.0)

    @JvmField
    val defaultDuration = ConstantExpressions.constant(200L)

    @JvmField
    val defaultInterpolator = ConstantExpressions.constant(AnimationInterpolator.EASE_IN_OUT)

    @JvmField
    val defaultStartDelay = ConstantExpressions.constant(0L)

    /**
     * Built from interpolatorCheck and the first AnimationInterpolator constant.
     */
    @JvmField
    val interpolatorTypeHelper = DefaultTypeHelper(TemplateLambdas.interpolatorCheck, ArrayFunctions.first(AnimationInterpolator.values()))

    /**
     * Each property has a template validator, used in init while parsing, and a separate plain
     * validator built with the next number.
     */
    @JvmField
    val ALPHA_TEMPLATE_VALIDATOR = FieldValidator(11)

    @JvmField
    val ALPHA_VALIDATOR = FieldValidator(12)

    @JvmField
    val DURATION_TEMPLATE_VALIDATOR = FieldValidator(13)

    @JvmField
    val DURATION_VALIDATOR = FieldValidator(14)

    @JvmField
    val START_DELAY_TEMPLATE_VALIDATOR = FieldValidator(15)

    @JvmField
    val START_DELAY_VALIDATOR = FieldValidator(16)

    /**
     * One reader per property, handed to F1 in resolve together with the matching JSON key.
     */
    @JvmField
    val alphaReader = FieldReaders.fadeAlpha

    @JvmField
    val durationReader = FieldReaders.fadeDuration

    @JvmField
    val interpolatorReader = FieldReaders.fadeInterpolator

    @JvmField
    val startDelayReader = FieldReaders.fadeStartDelay

    @JvmField
    val creator = TemplateCreators.fade
  }
}
