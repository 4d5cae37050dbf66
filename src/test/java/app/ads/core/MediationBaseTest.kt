/*
 * Plain JUnit tests of MediationBase through a small subclass whose constructor int selects a
 * role. The roles are a pool (0), a first/last tracker (16), a per-placement agent registry (10),
 * a shimmer builder (11), a text check (8) and toString (3). Agent records which failure callbacks
 * reach it.
 */
package app.ads.core

import android.app.Activity
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation
import com.facebook.shimmer.c_2
import com.ironsource.mediationsdk.logger.IronSourceError
import com.velvovik.mediation.g_2
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import pool.Poolable

class MediationBaseTest {
    private class Base : MediationBase {
        constructor(kind: Int) : super(kind)
        constructor(kind: Int, state: Any?) : super(state, kind)
        val events = mutableListOf<String>()
        override fun createItem(): Poolable = object : Poolable {}
        override fun isReady() = true
        override fun onFirstTracked() { events += "first" }
        override fun onLastUntracked() { events += "last" }
        override fun setIdentifier(identifier: String) {}
        override fun createAnimation(): BaseKeyframeAnimation<Any?, Any?> = error("unused")
        override fun teardown() {}
    }

    private class Agent(id: String) : g_2(id) {
        val failures = mutableListOf<String?>()
        override fun showAd(activity: Activity) {}
        override fun onAdFailedToShow(error: Throwable) { failures += "show:" + error.message }
        override fun onAdFailedToLoad(message: String?, code: Int, delay: Int) { failures += "load:$message" }
    }

    @Test
    fun poolReusesUpToTwentyItems() {
        val pool = Base(0)
        // 21 items go out and 21 come back, and the pool keeps 20. The first recycled item is the
        // first one handed out again, so the pool is first in, first out.
        val items = List(21) { pool.obtainItem() }
        items.forEach(pool::recycleItem)
        assertEquals(20, (pool.state as java.util.Queue<*>).size)
        assertSame(items[0], pool.obtainItem())
    }

    @Test
    fun trackingReportsOnlyTheFirstAndTheLast() {
        val tracker = Base(16)
        val a = "x"
        // b equals a but is a different object. Only the first add and the final removal are
        // reported, and the extra removal of a reports nothing.
        val b = String("x".toCharArray())
        tracker.notifyDestroy(a, true)
        tracker.notifyDestroy(b, true)
        tracker.notifyDestroy(a, false)
        tracker.notifyDestroy(a, false)
        tracker.notifyDestroy(b, false)
        assertEquals(listOf("first", "last"), tracker.events)
    }

    @Test
    fun agentsAreKeptOnePerPlacementAndFailedOnce() {
        val agents = Base(10)
        val first = Agent("p")
        val second = Agent("p")
        assertTrue(agents.add(first))
        // A second agent for placement p is refused and told so through onAdFailedToLoad. Removing
        // it then fails, since it was never stored.
        assertFalse(agents.add(second))
        assertEquals(listOf("load:The instance ID is already used"), second.failures)
        assertFalse(agents.remove(second))
        agents.onInterstitialAdShowFailed("p", IronSourceError(1, "no fill"))
        agents.onInterstitialAdLoadFailed("p", IronSourceError(1, "again"))
        // Failures reach the stored agent by placement id, and only the first one does: the later
        // load failure is not passed on.
        assertEquals(listOf("show:no fill"), first.failures)
    }

    @Test
    fun shimmerGradientStopsSitAroundTheMiddle() {
        val shimmer = Base(11).buildShimmer()
        // The stops sit at a quarter, just either side of a half (±0.0005), and three quarters.
        // The edge color e is used outside and d for the middle pair.
        assertArrayEquals(floatArrayOf(0.25f, 0.4995f, 0.5005f, 0.75f), shimmer.a, 1e-6f)
        assertArrayEquals(intArrayOf(shimmer.e, shimmer.d, shimmer.d, shimmer.e), shimmer.b)
        // With f set to 1, the last stop moves from 0.75 to 1.
        assertEquals(1f, Base(11, c_2().apply { f = 1 }).buildShimmer().a[3])
    }

    @Test
    fun textCheckFallsBackToTheDefault() {
        val check = object : SequenceCheck {
            override fun check(seq: CharSequence, start: Int) = seq[start] - 'a'
        }
        val base = Base(8, check)
        // The check gives 0, 1 and 2 at these positions, and only 1 yields false. A null sequence
        // throws IllegalArgumentException.
        assertTrue(base.matchesSequence("abc", 0))
        assertFalse(base.matchesSequence("abc", 1))
        assertTrue(base.matchesSequence("abc", 2))
        assertTrue(runCatching { base.matchesSequence(null, 0) }.exceptionOrNull() is IllegalArgumentException)
        assertEquals("values=[1, 2]", Base(3, listOf(1, 2)).toString())
    }
}
