// Stand-in for a bundled library's value callbacks (internal): a receiver of text or a list of
// texts, and the base date its values count from.
package app.values

import java.util.Date

interface ValueReceiver {
    fun receiveText(text: String)

    fun receiveList(list: List<String>)
}

object ValueSource {
    @JvmField val baseDate = Date(0)
}
