/*
 * Receives the sign-in result through the Activity Result API and reads the One Tap credential
 * from its data intent.
 */
package signin

import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.galvovan.wallpapers.main.LoginActivity
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.GoogleAuthProvider

/** One Tap's answer: its Google ID token signs in to Firebase; the auth listener then opens home. */
class SignInResultCallback(private val activity: LoginActivity, private val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        try {
            // A credential without an ID token ends the callback quietly. A cancelled or failed
            // One Tap throws ApiException, which is only logged.
            val token = activity.signInClient.getSignInCredentialFromIntent(result.data).googleIdToken ?: return
            activity.mAuth.signInWithCredential(GoogleAuthProvider.getCredential(token, null))
        } catch (e: ApiException) {
            Log.i("LOGIN", "One Tap: " + e.localizedMessage)
        }
    }
}
