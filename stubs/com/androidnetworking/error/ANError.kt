// Stand-in for Fast Android Networking's error: the HTTP status (0 when no answer came) and the answer's body.
package com.androidnetworking.error

/**
 * The code and body only build the message here, while Fast Android Networking's ANError keeps
 * them for getErrorCode and getErrorBody.
 */
class ANError(errorCode: Int, errorBody: String?, cause: Throwable?) :
    Exception(cause?.toString() ?: "HTTP $errorCode: $errorBody", cause)
