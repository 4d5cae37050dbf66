/*
 * Handles the confirm button of a settings dialog by posting a DialogActionRunnable to the main
 * looper 125 ms later. Mode 0 is passed on as 0 and any other mode as 1, so the runnable either
 * deletes the account or signs out.
 */
package app.core

import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.view.View
import com.galvovan.wallpapers.main.SettingsActivity

class ConfirmDialogListener(
    private val dialog: Dialog,
    private val activity: SettingsActivity,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> Handler(Looper.getMainLooper()).postDelayed(
                DialogActionRunnable(dialog, activity, 0), 125
            )

            else -> Handler(Looper.getMainLooper()).postDelayed(
                DialogActionRunnable(
                    dialog,
                    activity,
                    1
                ), 125
            )
        }
    }
}
