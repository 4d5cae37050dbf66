// Stand-in for Firebase Auth (not served): no sign-in service here, so credential sign-ins fail and
// nobody is signed in unless a caller hands in a user (updateCurrentUser); listeners hear each change.
package com.google.firebase.auth

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseAuth private constructor() {
    fun interface AuthStateListener {
        fun onAuthStateChanged(auth: FirebaseAuth)
    }

    /**
     * Kept in memory only, unlike Firebase Auth, which keeps the signed-in user across restarts.
     */
    var currentUser: FirebaseUser? = null
        private set
    private val listeners = mutableListOf<AuthStateListener>()

    fun addAuthStateListener(listener: AuthStateListener) {
        listeners += listener
        listener.onAuthStateChanged(this)
    }

    fun removeAuthStateListener(listener: AuthStateListener) {
        listeners -= listener
    }

    fun signInWithCredential(credential: AuthCredential): Task<Any> =
        Tasks.forException(IllegalStateException("No sign-in service here"))

    fun updateCurrentUser(user: FirebaseUser): Task<Void> {
        currentUser = user
        // Listeners run on the calling thread here, while Firebase Auth calls them on the main
        // thread.
        listeners.toList().forEach { it.onAuthStateChanged(this) }
        return Tasks.forResult(null)
    }

    fun signOut() {
        currentUser = null
        listeners.toList().forEach { it.onAuthStateChanged(this) }
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance() = instance
    }
}

abstract class FirebaseUser {
    abstract val uid: String
    abstract val displayName: String?
    abstract val email: String?
    abstract val photoUrl: Uri?

    // With no account service, a deleted account is only signed out.
    fun delete(): Task<Void> {
        if (FirebaseAuth.getInstance().currentUser == this) FirebaseAuth.getInstance().signOut()
        return Tasks.forResult(null)
    }
}

class AuthCredential

object GoogleAuthProvider {
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?) = AuthCredential()
}
