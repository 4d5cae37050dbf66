/*
 * Adapts StringPairs.combine to the two-argument Creator interface; any non-String argument throws
 * ClassCastException.
 */
package app.functions

import app.callables.Creator
import app.strings.StringPairs

class StringPairInvoker protected constructor() : Creator {
        override fun invoke(first: Any, second: Any): Any {
            return StringPairs.combine(first as String, second as String)
        }
}
