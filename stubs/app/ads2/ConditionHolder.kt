// Stand-in for a layout library's holder of a state condition.
package app.ads2

import state.StateSnapshot
import java.util.function.Predicate

class ConditionHolder(@JvmField val condition: Predicate<StateSnapshot>)
