/*
 * Debounces the search field by rescheduling one runnable on the activity's handler after every
 * edit.
 */
package app.core

import android.text.Editable
import android.text.TextWatcher
import com.galvovan.wallpapers.main.SearchActivity

/** Searches as the user types: each change restarts the search delay, so a pause runs one search. */
class SearchTextWatcher(private val activity: SearchActivity, private val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        activity.handler.removeCallbacks(activity.clearQueryRunnable)
        // Edits at 0, 200 and 400 ms leave a single run, at 900 ms; edits 500 ms or more apart
        // each get their own run.
        activity.handler.postDelayed(activity.clearQueryRunnable, 500)
    }
}
