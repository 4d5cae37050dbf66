package backend

import android.os.Looper
import com.androidnetworking.AndroidNetworking
import com.galvovan.wallpapers.data.models.Category
import com.galvovan.wallpapers.data.response.CategoryResponse
import com.sun.net.httpserver.HttpServer
import network.ResponseCallback
import network.ResponseListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The app's requests through the networking stand-in, answered by the backend stand-in.
@RunWith(RobolectricTestRunner::class)
class BackendServerTest {
    private val server: HttpServer = BackendServer.start(0).also {
        System.setProperty("galvovan.backend", "http://127.0.0.1:${it.address.port}")
    }

    @After
    fun stop() = server.stop(0)

    private fun <T : Any> fetch(url: String, type: Class<T>, vararg query: Pair<String, String?>): T {
        var result: Any? = null
        val builder = AndroidNetworking.get(url)
        query.forEach { builder.addQueryParameter(it.first, it.second) }
        builder.build().getAsObject(type, ResponseListener(object : ResponseCallback {
            override fun onSuccess(response: Any) { result = response }
            override fun onError(response: Any) { result = response }
        }, 0))
        val end = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return type.cast(result)
    }

    @Test
    fun categoriesParseAndTravelInAParcel() {
        val page = fetch("https://backend.example/api/categories", CategoryResponse::class.java,
            "profile_id" to "0", "type" to "desktop", "isCollection" to "0")
        assertEquals(listOf("desktop", "desktop"), page.data.map { it.type })
        val parcel = android.os.Parcel.obtain()
        page.data[1].writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        assertEquals(page.data[1], Category.CREATOR.createFromParcel(parcel))
    }
}
