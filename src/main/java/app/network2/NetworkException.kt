/*
 * Carries an integer error code for network I/O failures. Every constructor except the
 * cause-and-subCode one remaps 2000 to 2001, and that one remaps only when subCode is 1.
 * fromIOException picks the code from the cause's type or message.
 */
package app.network2

import java.io.IOException
import java.io.InterruptedIOException
import java.net.SocketTimeoutException

open class NetworkException : BaseNetworkException {

    @JvmField val subCode: Int

    constructor(cause: IOException, errorCode: Int, subCode: Int) : super(cause, if (errorCode == 2000 && subCode == 1) 2001 else errorCode) {
        this.subCode = subCode
    }

    constructor(message: String, errorCode: Int) : super(message, if (errorCode == 2000) 2001 else errorCode) {
        subCode = 1
    }

    constructor(message: String, cause: IOException, errorCode: Int) : super(message, cause, if (errorCode == 2000) 2001 else errorCode) {
        subCode = 1
    }

    constructor() : super(2008) {
        subCode = 1
    }

    companion object {
        @JvmStatic
        fun fromIOException(cause: IOException, subCode: Int): NetworkException {
            val code = when {
                // SocketTimeoutException extends InterruptedIOException, so it must be tested
                // first or timeouts would get 1004.
                cause is SocketTimeoutException -> 2002
                cause is InterruptedIOException -> 1004
                cause.message?.trim()?.matches("cleartext.*not permitted.*".toRegex()) == true -> 2007
                else -> 2001
            }
            // A trimmed message matching "cleartext ... not permitted" yields 2007 and a
            // CleartextException instead of a plain NetworkException.
            return if (code == 2007) CleartextException(cause) else NetworkException(cause, code, subCode)
        }
    }
}
