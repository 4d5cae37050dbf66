// Stand-ins for CoordinatorLayout's insets state (private in the real class), its child layout params and behaviour.
package coordinator

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat

abstract class CoordinatorLayout(context: Context) : ViewGroup(context) {
    @JvmField var q: WindowInsetsCompat? = null
    @JvmField var r = false
}

abstract class Behavior {
    abstract fun onApplyWindowInsets(parent: CoordinatorLayout, child: View, insets: WindowInsetsCompat): WindowInsetsCompat
}

/**
 * Extends plain LayoutParams, so no margins are kept, unlike CoordinatorLayout's own params, which
 * extend MarginLayoutParams.
 */
class ChildLayoutParams(width: Int, height: Int) : ViewGroup.LayoutParams(width, height) {
    @JvmField var behavior: Behavior? = null
}
