// Stand-ins for androidx.core's window-insets names and internals: the listener and insets types (real, renamed),
// the SDK-level builder implementations and ViewCompat's view map (private in the real library).
package viewsupport

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import java.util.WeakHashMap

typealias InsetsListener = OnApplyWindowInsetsListener

typealias WindowInsetsWrapper = WindowInsetsCompat

open class InsetsBuilderBase

open class InsetsBuilderApi29 : InsetsBuilderBase()

class InsetsBuilderApi30 : InsetsBuilderApi29()

object ViewHelpers {
    @JvmField val viewMap = WeakHashMap<View, Any>()
}
