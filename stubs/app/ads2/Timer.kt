// Stand-ins for the template library's timer helpers (DivKit-like).
package app.ads2

import org.json.JSONObject
import parsing.JsonParser
import parsing.ParseFlag
import parsing.ParseMode
import templates.ParseContext

typealias Validators = ActionDispatcher

// Actions are kept as their JSON objects.
object Creators {
    /**
     * A missing or empty id gives null here; the library's timer requires an id to parse.
     */
    @JvmField val TIMER = { env: ParseContext, json: JSONObject ->
        val action = { _: ParseContext, item: JSONObject -> item }
        TimerTemplate(
            JsonParser.readValidatedExpression(json, "duration", ParseMode.TO_INTEGER, TimerTemplate.DURATION_VALIDATOR, env.logger, TimerTemplate.ZERO_DURATION, ParseFlag.INTEGER) ?: TimerTemplate.ZERO_DURATION,
            JsonParser.readOptionalList(json, "end_actions", action, env.logger, env),
            json.optString("id").ifEmpty { null },
            JsonParser.readOptionalList(json, "tick_actions", action, env.logger, env),
            JsonParser.readValidatedExpression(json, "tick_interval", ParseMode.TO_INTEGER, TimerTemplate.TICK_INTERVAL_VALIDATOR, env.logger, null, ParseFlag.INTEGER),
            json.optString("value_variable").ifEmpty { null }
        )
    }
}
