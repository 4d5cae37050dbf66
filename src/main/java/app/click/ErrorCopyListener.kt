/*
 * Copies the crash screen's error details to the system clipboard when a dialog button is tapped;
 * the button pressed and kind do not change what happens.
 */
package app.click

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.widget.Toast
import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity

/** The crash screen's "copy" button: the error details go to the clipboard. */
class ErrorCopyListener(private val activity: DefaultErrorActivity, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The details are read from the intent that started the crash activity.
        val details = CustomActivityOnCrash.getAllErrorDetailsFromIntent(activity, activity.intent)
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // "Error information" is the clip's label, not part of the copied text.
        clipboard.setPrimaryClip(ClipData.newPlainText("Error information", details))
        Toast.makeText(activity, "Copied", Toast.LENGTH_SHORT).show()
    }
}
