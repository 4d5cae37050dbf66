package app.http

import java.io.File
import java.io.IOException

/**
 * IOException whose message carries an HTTP status code, or describes a failed file operation.
 */
open class HttpStatusException : IOException {

    // Any kind other than 1 reports a failed HTTP request; kind 1 leaves the message empty.
    constructor(statusCode: Int, kind: Int) :
        super(if (kind != 1) "Http request failed, status code: $statusCode" else null)

    /**
     * A null message appears literally, giving "null, status code: 404".
     */
    constructor(statusCode: Int, message: String?, cause: IOException?) :
        super("$message, status code: $statusCode", cause)

    constructor(file: File, dest: File?, status: String?) :
        super(messageFor(file, dest, status))

    private companion object {
        // For example "a.tmp -> b.bin: exists"; the arrow and the status part are each left out
        // when null.
        private fun messageFor(file: File, dest: File?, status: String?): String = buildString {
            append(file)
            if (dest != null) append(" -> $dest")
            if (status != null) append(": $status")
        }
    }
}
