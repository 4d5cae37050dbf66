// Stand-in for a DivKit-like filter of parsing errors that may be skipped (renamed).
package app.div.errors

import app.div.parsing.ParsingError

object ErrorFilter {
    @JvmStatic
    fun isIgnorable(e: ParsingError) = e.ignorable
}
