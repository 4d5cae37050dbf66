/*
 * Tests two small holders: OnceProvider hands out its item a single time but still exposes it
 * afterwards, and SoftCache calls its supplier only while it holds no value.
 */
package app.collect

import app.util.SoftCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import subscriptions.SubscriptionItem

class CollectTest {
    @Test
    fun onceProviderHandsItsItemOutOnce() {
        val item = SubscriptionItem()
        val provider = OnceProvider(item)
        assertSame(item, provider.take())
        // After the first take the provider gives null, while item still returns the original.
        assertNull(provider.take())
        assertSame(item, provider.item)
    }

    @Test
    fun softCacheComputesOnlyWhenEmpty() {
        var calls = 0
        val supplier = object : () -> Any? {
            // Each call returns a new string, so a second computation would give v2.
            override fun invoke(): Any? = "v${++calls}"
        }
        val cache = SoftCache()
        assertEquals("v1", cache.getOrCompute(supplier))
        assertEquals("v1", cache.getOrCompute(supplier))
        assertEquals(1, calls)
    }
}
