// Stand-in for Fast Android Networking's request and builders: OkHttp sends it, gson parses the answer, the main thread gets it.
package com.androidnetworking.common

import android.os.Handler
import android.os.Looper
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.gsonparserfactory.GsonParserFactory
import com.androidnetworking.interfaces.JSONObjectRequestListener
import com.androidnetworking.interfaces.ParsedRequestListener
import com.androidnetworking.interfaces.StringRequestListener
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

/**
 * Only HIGH exists in this stub, while Fast Android Networking's Priority also has LOW, MEDIUM and
 * IMMEDIATE.
 */
enum class Priority { HIGH }

class ANRequest(private val request: Request) {

    open class GetRequestBuilder(url: String?) {
        protected val url = url!!.toHttpUrl().newBuilder()
        protected val request = Request.Builder()

        // A null value is sent as the bare name.
        fun addQueryParameter(key: String, value: String?) = apply { url.addQueryParameter(key, value) }
        fun addHeaders(key: String, value: String) = apply { request.addHeader(key, value) }
        fun setTag(tag: Any?) = apply { request.tag(tag) }
        // OkHttp runs requests in order of arrival.
        fun setPriority(priority: Priority) = this
        open fun build() = ANRequest(request.url(AndroidNetworking.route(url.build())).build())
    }

    // The body is form-encoded, as FAN sends body parameters.
    class PostRequestBuilder(url: String?) : GetRequestBuilder(url) {
        private val body = FormBody.Builder()

        fun addBodyParameter(key: String, value: String?) = apply { if (value != null) body.add(key, value) }
        // Each property of the object becomes one parameter.
        fun addBodyParameter(any: Any) = apply { parserFactory.getStringMap(any).forEach { (k, v) -> body.add(k, v) } }
        override fun build() = ANRequest(request.url(AndroidNetworking.route(url.build())).post(body.build()).build())
    }

    fun <T> getAsObject(objectClass: Class<T>, listener: ParsedRequestListener<T>) =
        send({ parserFactory.parse(it, objectClass) }, listener::onResponse, listener::onError)

    fun getAsString(listener: StringRequestListener) = send({ it }, listener::onResponse, listener::onError)

    fun getAsJSONObject(listener: JSONObjectRequestListener) = send(::JSONObject, listener::onResponse, listener::onError)

    private fun <T> send(parse: (String) -> T, onResponse: (T) -> Unit, onError: (ANError) -> Unit) {
        AndroidNetworking.client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                if (!call.isCanceled()) main.post { onError(ANError(0, null, e)) }
            }

            override fun onResponse(call: Call, response: Response) {
                val body = response.use { it.body!!.string() }
                val deliver: () -> Unit = try {
                    if (!response.isSuccessful) throw ANError(response.code, body, null)
                    val value = parse(body);
                    { onResponse(value) }
                } catch (e: Exception) {
                    val error = e as? ANError ?: ANError(response.code, body, e);
                    { onError(error) }
                }
                main.post(deliver)
            }
        })
    }

    private companion object {
        val main = Handler(Looper.getMainLooper())
        val parserFactory = GsonParserFactory()
    }
}
