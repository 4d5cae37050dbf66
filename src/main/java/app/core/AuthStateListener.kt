/*
 * Reacts to Firebase sign-in changes on the login screen. When a user is signed in, it copies the
 * account's uid, name, email and photo URL into a User, saves it to app preferences, hides the
 * loader and opens home. A sign-out is only logged.
 */
package app.core

import android.util.Log
import android.view.View
import util.getAppPreferences
import com.google.firebase.auth.FirebaseAuth
import com.galvovan.wallpapers.data.models.User
import com.galvovan.wallpapers.main.LoginActivity

class AuthStateListener(private val activity: LoginActivity) : FirebaseAuth.AuthStateListener {

    override fun onAuthStateChanged(firebaseAuth: FirebaseAuth) {
        val user = firebaseAuth.currentUser
        if (user != null) {
            Log.i("LOGIN", "onAuthStateChanged:signed_in:" + user.uid)
            // A missing name, email or photo is stored as empty text.
            val u = User(0, user.uid, user.displayName ?: "", user.email ?: "", user.photoUrl?.toString() ?: "")
            getAppPreferences(activity).saveUser(u)
            activity.binding.loader.visibility = View.GONE
            activity.openHome()
        } else {
            Log.i("LOGIN", "onAuthStateChanged:signed_out")
        }
    }

}
