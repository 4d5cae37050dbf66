// Stand-in for androidx.core's style extractor of font resource entries.
package dispatch

import androidx.core.content.res.FontResourcesParserCompat.FontFileResourceEntry
import typeface.FontStyleAccessor

class FontStyleReader(owner: Any?, kind: Int) : FontStyleAccessor {
    override fun getWeight(entry: Any) = (entry as FontFileResourceEntry).weight

    override fun isItalic(entry: Any) = (entry as FontFileResourceEntry).isItalic
}
