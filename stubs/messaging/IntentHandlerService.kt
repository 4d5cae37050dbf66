// Stand-in for firebase-messaging's intent service base (R8-renamed): it handles one intent at a time.
package messaging

import android.content.Intent

abstract class IntentHandlerService {
    abstract fun handleIntent(intent: Intent?)

    companion object {
        @JvmField var counter = 0
    }
}
