/*
 * Adapts a plain-text network answer to a function that takes a Boolean.
 */
package app.callbacks

import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.StringRequestListener

// Turns the isliked answer, "true" or "false", into the Boolean that the callback takes.
class LikeCallback(private val callback: (Any?) -> Unit) : StringRequestListener {
    /**
     * toBoolean is true only for "true" in any letter case, so after trimming, any other body,
     * even an empty one, gives false.
     */
    override fun onResponse(response: String) = callback(response.trim().toBoolean())

    // The like button then stays unchecked.
    override fun onError(anError: ANError) = Unit
}
