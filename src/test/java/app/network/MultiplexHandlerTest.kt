/*
 * Robolectric tests of the roles MultiplexHandler takes: decoding data URLs, naming and finding
 * cached network files, picking the best font match, and handling billing setup results.
 * ErrorBodyReader is also tested for a failed HTTP reply without a body. Each role is built from
 * its own constructor arguments, with the mode number as the second argument, and no state is
 * shared between tests.
 */
package app.network

import billing.BillingManager
import cache.ContextHolder
import com.android.billingclient.api.BillingResult
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import typeface.FontStyleAccessor

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MultiplexHandlerTest {
    @Test
    fun dataUrlsDecodeOnlyBase64Images() {
        assertEquals("hi", MultiplexHandler.decodeDataUrl("data:image/png;base64,aGk=").readBytes().decodeToString())
        // Each URL throws IllegalArgumentException: a text MIME type, no comma and data, and data
        // without the base64 marker.
        for (url in listOf("data:text/plain;base64,aGk=", "data:image/png;base64", "data:image/png,aGk=")) {
            assertTrue(runCatching { MultiplexHandler.decodeDataUrl(url) }.exceptionOrNull() is IllegalArgumentException)
        }
    }

    @Test
    fun networkCacheNamesWritesAndFindsFiles() {
        // Characters that are neither letters nor digits are dropped from the URL, and the
        // temporary flag adds ".temp" before the extension.
        assertEquals("lottie_cache_httpsaexamplecomx.temp.json",
            MultiplexHandler.filenameForUrl("https://a.example.com/x", FileExtension.JSON, true))
        // A 300-character URL becomes a 32-character name, giving 13 + 32 + 4 = 49 characters with
        // the prefix and ".zip".
        assertEquals("lottie_cache_".length + 32 + 4, MultiplexHandler.filenameForUrl("a".repeat(300), FileExtension.ZIP, false).length)

        val cache = MultiplexHandler(ContextHolder(RuntimeEnvironment.getApplication()), 0)
        val temp = cache.writeTempCacheFile("u", "{}".byteInputStream(), FileExtension.ZIP)
        // A temporary file is not returned as a cached file.
        assertNull(cache.getCachedFile("u"))
        temp.renameTo(File(temp.parentFile, MultiplexHandler.filenameForUrl("u", FileExtension.ZIP, false)))
        // Under its final name the file is found and its contents come back.
        assertEquals("{}", cache.getCachedFile("u")!!.readText())
    }

    @Test
    fun fontMatchWeighsWeightTwiceAsMuchAsSlant() {
        val accessor = object : FontStyleAccessor {
            override fun getWeight(entry: Any) = (entry as Pair<*, *>).first as Int
            override fun isItalic(entry: Any) = (entry as Pair<*, *>).second as Boolean
        }
        // Only the upright 400 font matches both weight and slant for mode 0, which the assertions
        // below check.
        val fonts = arrayOf<Any>(400 to true, 700 to false, 400 to false)
        assertEquals(400 to false, MultiplexHandler.findBestMatch(fonts, 0, accessor))
        assertEquals(700 to false, MultiplexHandler.findBestMatch(fonts, 1, accessor))
        // Mode 2 picks the italic 400 over the upright fonts.
        assertEquals(400 to true, MultiplexHandler.findBestMatch(fonts, 2, accessor))
    }

    @Test
    fun billingSetupStartsTheQueryOrRetriesAndReports() {
        var reconnects = 0
        val errors = mutableListOf<Int>()
        val manager = object : BillingManager() {
            override fun isConnected() = false
            override fun reconnect() { reconnects++ }
            override fun reportError(code: Int, error: Throwable) { errors += code }
        }
        val handler = MultiplexHandler(manager, 0)
        manager.retryDelayMs = 8000
        // Response code 0 resets the retry delay from 8000 to 1000 ms and starts the query.
        handler.onBillingSetupFinished(BillingResult.newBuilder().setResponseCode(0).build())
        assertEquals(1000, manager.retryDelayMs)
        assertTrue(manager.queryStarted)
        // Response code 3 reconnects and reports the code; losing the service reconnects again
        // without a report, so two reconnects and one error.
        handler.onBillingSetupFinished(BillingResult.newBuilder().setResponseCode(3).setDebugMessage("no").build())
        handler.onBillingServiceDisconnected()
        assertEquals(2, reconnects)
        assertEquals(listOf(3), errors)
    }

    @Test
    fun errorMessageOfAFailureWithoutBody() {
        val url = java.net.URL("http://127.0.0.1/gone")
        val reply = object : java.net.HttpURLConnection(url) {
            override fun getResponseCode() = 404
            override fun getErrorStream() = null
            override fun connect() {}
            override fun disconnect() {}
            override fun usingProxy() = false
        }
        // With a null error stream the message stops after the status code and a newline.
        assertEquals("Unable to fetch $url. Failed with 404\n", ErrorBodyReader(reply).errorMessage)
    }
}
