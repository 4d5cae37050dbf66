/*
 * Handles the keyboard's search action on the search screen by hiding the keyboard and scheduling
 * the activity's clearQueryRunnable 150 ms later.
 */
package app.core

import android.widget.TextView
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import com.galvovan.wallpapers.main.SearchActivity

class SearchEditorActionListener(private val activity: SearchActivity) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.hideKeyboard()
            activity.handler.apply {
                // Removing first means repeated presses within the delay leave only one pending
                // run.
                removeCallbacks(activity.clearQueryRunnable)
                postDelayed(activity.clearQueryRunnable, 150)
            }
            return true
        }
        // Other actions return false and are left to the default handling.
        return false
    }
}
