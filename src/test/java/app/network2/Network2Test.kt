/*
 * Unit tests for NullSafeMap, which wraps a map and hides its null key, and for its
 * successPercent; for how NetworkException turns IO failures into error codes; and for the table
 * of bitrate estimates in ConnectionProfile. Each assertion builds its own objects, so no state is
 * shared.
 */
package app.network2

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import results.TaskResult
import java.io.IOException
import java.io.InterruptedIOException
import java.net.SocketTimeoutException

class Network2Test {
    @Test
    fun nullSafeViewHidesTheNullKey() {
        val map = NullSafeMap(hashMapOf<Any?, Any?>(null to "a", "k" to "b"))
        // The null key is hidden from every view: size, get, containsKey, containsValue, keys,
        // equality and hash.
        assertEquals(1, map.size)
        assertNull(map[null])
        assertFalse(map.containsKey(null))
        assertFalse(map.containsValue("a"))
        assertEquals(setOf("k"), map.keys)
        assertEquals(mapOf("k" to "b"), map)
        assertEquals(mapOf("k" to "b").hashCode(), map.hashCode())
        // A map whose only key is null looks empty.
        assertTrue(NullSafeMap(hashMapOf<Any?, Any?>(null to "a")).isEmpty())
        val plain = NullSafeMap()
        // A map made with no argument keeps the null key.
        plain[null] = "a"
        assertEquals("a", plain[null])
    }

    @Test
    fun successPercentCountsSuccessfulResults() {
        fun result(ok: Boolean) = object : TaskResult { override fun isSuccessful() = ok }
        // With no results the percentage is 0.0 rather than a division by zero.
        assertEquals(0.0, NullSafeMap().successPercent, 0.0)
        val results = hashMapOf<Any?, Any?>(1 to result(true), 2 to result(true), 3 to result(false), 4 to result(true))
        // Three successful results out of four give 75.0.
        assertEquals(75.0, NullSafeMap(results).successPercent, 0.0)
    }

    @Test
    fun ioExceptionsMapToPlaybackErrorCodes() {
        assertEquals(2002, NetworkException.fromIOException(SocketTimeoutException(), 1).errorCode)
        assertEquals(1004, NetworkException.fromIOException(InterruptedIOException(), 1).errorCode)
        // A message about cleartext HTTP traffic gives the CleartextException subclass.
        val cleartext = NetworkException.fromIOException(IOException("cleartext HTTP traffic to x not permitted"), 1)
        assertTrue(cleartext is CleartextException)
        assertEquals(2007, cleartext.errorCode)
        // Any other IOException gives 2001.
        assertEquals(2001, NetworkException.fromIOException(IOException(), 1).errorCode)
        assertEquals(2000, NetworkException(IOException(), 2000, 2).errorCode)
        // The constructor taking a message gives 2001 even though it was passed 2000.
        assertEquals(2001, NetworkException("open failed", 2000).errorCode)
    }

    @Test
    fun ethernetSharesTheWifiEstimate() {
        // A null argument still builds the full table of eight entries.
        val bitrates = ConnectionProfile(null).bitrates
        assertEquals(1_000_000L, bitrates[0])
        // Entries 7 and 2 hold the same estimate.
        assertEquals(bitrates[2], bitrates[7])
        assertEquals(8, bitrates.size)
    }
}
