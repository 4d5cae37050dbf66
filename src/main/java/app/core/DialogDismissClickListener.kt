/*
 * Dismisses the dialog it was given whenever the view it listens to is tapped.
 */
package app.core

import android.app.Dialog
import android.view.View

class DialogDismissClickListener(private val dialog: Dialog, private val mode: Int) :
    View.OnClickListener {
    /**
     * Both modes only dismiss, so mode changes nothing.
     */
    override fun onClick(v: View?) {
        when (mode) {
            0 -> dialog.dismiss()
            else -> dialog.dismiss()
        }
    }
}
