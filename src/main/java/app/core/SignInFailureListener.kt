/*
 * Logs the message of a failed task under the tag OPS; nothing else reacts to the failure here.
 */
package app.core

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener

/** One Tap could not start (no saved account, or no Play services): only logged. */
class SignInFailureListener(private val kind: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        Log.i("OPS", "Fail " + e.localizedMessage)
    }
}
