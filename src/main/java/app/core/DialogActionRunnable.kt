/*
 * Carries out the choice confirmed in the settings dialog. It first dismisses the dialog; mode 0
 * then deletes the current Firebase user, and any other mode signs out. Both paths store an empty
 * User and finish the settings activity.
 */
package app.core

import android.app.Dialog
import com.google.firebase.auth.FirebaseAuth
import com.galvovan.wallpapers.data.models.User
import com.galvovan.wallpapers.main.SettingsActivity
import util.getAppPreferences

class DialogActionRunnable(private val dialog: Dialog, private val activity: SettingsActivity, private val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                dialog.dismiss()
                // Nothing happens here when no user is signed in; the returned delete task has no
                // listener, so the code below runs without waiting for it.
                FirebaseAuth.getInstance().currentUser?.delete()
                getAppPreferences(activity.mContext).saveUser(User())
                activity.finish()
            }

            else -> {
                dialog.dismiss()
                FirebaseAuth.getInstance().apply {
                    signOut()
                }
                getAppPreferences(activity.mContext).saveUser(User())
                activity.finish()
            }
        }
    }
}
