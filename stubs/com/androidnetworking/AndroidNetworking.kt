// Stand-in for Fast Android Networking (not served): its entry points, handing the HTTP work to OkHttp.
package com.androidnetworking

import com.androidnetworking.common.ANRequest
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient

object AndroidNetworking {
    /**
     * One client serves all requests with no set-up, while Fast Android Networking wants
     * initialize(context) first.
     */
    internal val client = OkHttpClient()

    // The app's hosts (backend.example, api.wallpapers.example, ...) all go to the backend stand-in
    // that system property galvovan.backend names.
    internal fun route(url: HttpUrl): HttpUrl {
        if (!url.host.endsWith(".example")) return url
        val backend = System.getProperty("galvovan.backend", "http://127.0.0.1:8080")!!.toHttpUrl()
        return url.newBuilder().scheme(backend.scheme).host(backend.host).port(backend.port).build()
    }

    @JvmStatic
    fun get(url: String?) = ANRequest.GetRequestBuilder(url)

    @JvmStatic
    fun post(url: String?) = ANRequest.PostRequestBuilder(url)

    // Requests with this tag that have not answered yet are dropped without a callback.
    @JvmStatic
    fun cancel(tag: Any?) {
        (client.dispatcher.queuedCalls() + client.dispatcher.runningCalls()).filter { it.request().tag() == tag }.forEach { it.cancel() }
    }
}
