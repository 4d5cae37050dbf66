// Stand-in for an ad SDK's error reporting; there is no SDK server here, so reports are logged.
package errors

import android.util.Log

enum class ErrorCategory { ENCRYPTION_EXCEPTION }

enum class ErrorReason { FAILED_STORE_ENCRYPTED_DATA }

object ErrorReporter {
    fun report(category: ErrorCategory, error: Throwable) {
        Log.w("ErrorReporter", category.name, error)
    }
}
