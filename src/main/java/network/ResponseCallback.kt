/*
 * Adapts the networking library's parsed-response listener to the app's callback. A parsed answer
 * goes to onSuccess and a failure's ANError to onError; a null callback drops both.
 */
package network

import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener

/**
 * What a request's caller gets: the parsed answer, or the error.
 */
interface ResponseCallback {
    fun onSuccess(response: Any)
    /**
     * The defaults do nothing, so implementers need only onSuccess. ResponseListener does not call
     * onResponse.
     */
    fun onError(response: Any) {}
    fun onResponse(response: Any) {}
}

/**
 * One listener for every request that parses its answer; the kind tells the call sites apart
 * (0 categories, 1 favourites, 2 wallpaper list, 3 search, 4 slider, 5 next page, 6 profile).
 */
class ResponseListener(private val callback: ResponseCallback?, kind: Int) : ParsedRequestListener<Any> {
    override fun onResponse(response: Any) {
        callback?.onSuccess(response)
    }

    override fun onError(anError: ANError) {
        callback?.onError(anError)
    }
}
