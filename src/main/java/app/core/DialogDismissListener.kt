/*
 * A click listener that dismisses its dialog; every mode does the same, so the mode never changes
 * the result.
 */
package app.core

import android.app.Dialog
import android.view.View

internal class DialogDismissListener(private val dialog: Dialog, private val mode: Int) : (View) -> Unit {
    override operator fun invoke(v: View) {

        when (mode) {
            0 -> {
                dialog.dismiss()
            }
            else -> {
                dialog.dismiss()
            }
        }
    }
}
