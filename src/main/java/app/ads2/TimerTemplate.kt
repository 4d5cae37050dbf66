/*
 * Holds a timer's settings, where duration is required and every other field is nullable, and
 * turns them into a JSONObject through toJson. The companion supplies a constant zero expression,
 * two validators and a creator object.
 */
package app.ads2

import constants.ConstantFactory
import environment.Serializable2
import expressions.Duration
import functions.ValueWriters
import org.json.JSONObject
import writing.JsonWriter

class TimerTemplate(
    val duration: Duration,
    val endActions: List<*>?,
    val id: String?,
    val tickActions: List<*>?,
    val tickInterval: Duration?,
    val valueVariable: String?
) : Serializable2 {
    companion object {
        val ZERO_DURATION = ConstantFactory.constant(0L)
        val DURATION_VALIDATOR = Validators(23)
        val TICK_INTERVAL_VALIDATOR = Validators(24)
        val CREATOR = Creators.TIMER
    }

    /**
     * Writes six snake_case keys. The two Duration fields go through the expression writer, id and
     * value_variable through the string writer, and the action lists through writeList with no
     * item writer.
     */
    override fun toJson(): JSONObject {
        val obj = JSONObject()
        val expressionWriter = ValueWriters.EXPRESSION_WRITER
        JsonWriter.writeExpression(obj, "duration", duration, expressionWriter)
        JsonWriter.writeList(obj, "end_actions", endActions)
        val stringWriter = ValueWriters.STRING_WRITER
        JsonWriter.writeValue(obj, "id", id, stringWriter)
        JsonWriter.writeList(obj, "tick_actions", tickActions)
        JsonWriter.writeExpression(obj, "tick_interval", tickInterval, expressionWriter)
        JsonWriter.writeValue(obj, "value_variable", valueVariable, stringWriter)
        return obj
    }
}
