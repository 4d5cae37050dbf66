// Stand-in for the bundled media library's HTTP data source exceptions (ExoPlayer-like); errorCode is its playback error code.
package app.network2

import java.io.IOException

/**
 * Keeps no DataSpec or type, unlike ExoPlayer's HttpDataSourceException, which holds both.
 */
open class BaseNetworkException : IOException {
    @JvmField val errorCode: Int

    constructor(cause: IOException, errorCode: Int) : super(cause) { this.errorCode = errorCode }

    constructor(message: String, errorCode: Int) : super(message) { this.errorCode = errorCode }

    constructor(message: String, cause: IOException, errorCode: Int) : super(message, cause) { this.errorCode = errorCode }

    constructor(errorCode: Int) : super() { this.errorCode = errorCode }
}

class CleartextException(cause: IOException) : NetworkException("Cleartext HTTP traffic not permitted", cause, 2007)
