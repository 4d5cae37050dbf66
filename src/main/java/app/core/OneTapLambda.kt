/*
 * Drives Google One Tap sign-in for the login screen in two steps chosen by mode. Mode 0 ignores
 * its argument and calls beginSignIn with the activity's request. It registers a mode-1 instance
 * as the success listener and SignInFailureListener(0) for failure. Mode 1 receives that
 * BeginSignInResult and launches its pending intent through the activity's signInLauncher, whose
 * result handling belongs to the activity.
 */
package app.core

import android.content.IntentSender
import android.util.Log
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.auth.api.identity.BeginSignInResult
import com.google.android.gms.tasks.OnSuccessListener
import com.galvovan.wallpapers.main.LoginActivity

class OneTapLambda(private val activity: LoginActivity, private val mode: Int) :
    Function1<Any, Unit> {

    override fun invoke(challenge: Any) {
        when (mode) {
            0 -> {
                activity.signInClient.beginSignIn(activity.signInRequest)
                    .addOnSuccessListener(
                        activity,
                        OnSuccessListener<BeginSignInResult>(OneTapLambda(activity, 1))
                    )
                    .addOnFailureListener(
                        activity, SignInFailureListener(0)
                    )
            }

            else -> {
                val response: BeginSignInResult = challenge as BeginSignInResult
                try {
                    val result = IntentSenderRequest.Builder(response.pendingIntent.intentSender).build()
                    activity.signInLauncher.launch(result)
                } catch (e: IntentSender.SendIntentException) {
                    Log.e(
                        "LOGIN",
                        "Couldn't start One Tap UI: " + e.localizedMessage
                    )
                }
            }
        }
    }
}
