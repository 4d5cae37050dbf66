// Stand-in for androidx viewbinding's ViewBindings (not served), under the name the inflating code uses.
package views

import android.view.View
import android.view.ViewGroup

object ViewFinder {
    /** Finds the view with this id below rootView, rootView itself left out. */
    @JvmStatic
    fun findChildViewById(id: Int, rootView: View): View? {
        if (rootView !is ViewGroup) return null
        for (i in 0 until rootView.childCount) {
            rootView.getChildAt(i).findViewById<View>(id)?.let { return it }
        }
        return null
    }
}
