// Stand-ins for androidx.core's window-insets internals: the SDK-level builder implementations and ViewCompat's
// view map (private in the real library).
package viewsupport

import android.view.View
import java.util.WeakHashMap

open class InsetsBuilderBase

open class InsetsBuilderApi29 : InsetsBuilderBase()

class InsetsBuilderApi30 : InsetsBuilderApi29()

object ViewHelpers {
    @JvmField val viewMap = WeakHashMap<View, Any>()
}
