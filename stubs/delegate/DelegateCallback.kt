// Stand-in for an R8-merged callback: the style extractor of provider fonts, and Toolbar's menu click listener holding
// its action bar (target).
package delegate

import androidx.appcompat.widget.g3_2
import androidx.core.provider.FontsContractCompat.FontInfo
import typeface.FontStyleAccessor

class DelegateCallback(@JvmField val target: Any?, kind: Int) : FontStyleAccessor, g3_2 {
    override fun getWeight(entry: Any) = (entry as FontInfo).weight

    override fun isItalic(entry: Any) = (entry as FontInfo).isItalic
}
