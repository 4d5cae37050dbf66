/*
 * Robolectric tests of AdMediationHolder, whose constructor arguments select its role. The roles
 * tested are a cue timeline (1 and 0), an event-id relay over a playlist entry (3), an adapter
 * registry (16) and script download bookkeeping (10 and 9). The script test needs the Robolectric
 * application for real preferences and files.
 */
package ads.mediation

import android.content.Context
import android.util.Pair
import captions.CaptionCue
import com.velvovik.adapters.exchange.rendering.sdk.c_2
import com.velvovik.internal.mediation.g_2
import media.PeriodId
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import playback.MediaSourceEntry
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AdMediationHolderTest {
    @Test
    fun cueTimelinesFindTheCueShowingAtATime() {
        val cue = CaptionCue("hi")
        // The cue at 100 lasts until 200, where the empty cue starts. At 150 the cue is returned,
        // at 250 only the empty cue is active so nothing is returned, and 50 comes before any
        // time.
        val cues = AdMediationHolder(1, arrayOf(cue, CaptionCue.EMPTY), longArrayOf(100, 200))
        assertEquals(listOf(cue), cues.getCues(150))
        assertTrue(cues.getCues(250).isEmpty())
        assertTrue(cues.getCues(50).isEmpty())
        // The next event is the first time after the given one. After 100 comes index 1; after 200
        // there is none, so the result is -1.
        assertEquals(1, cues.getNextEventTimeIndex(100))
        assertEquals(-1, cues.getNextEventTimeIndex(200))
        assertEquals(200L, cues.getEventTime(1))
        val lists = AdMediationHolder(0, listOf(listOf("a"), listOf("b")), listOf(100L, 200L))
        assertEquals(listOf("b"), lists.getCues(200))
        assertEquals(0, lists.getNextEventTimeIndex(0))
        assertEquals(2, lists.getEventTimeCount())
    }

    @Test
    fun sourceEventsAreMappedToThePlaylistsIds() {
        val entry = MediaSourceEntry("source", 5)
        entry.activePeriodIds.add(PeriodId("period", 7))
        val relay = AdMediationHolder(3, entry, null)
        // A period with the same number as an active one (7) comes back with its uid paired to the
        // entry's uid. Number 8 matches no active period, so the result is null.
        val mapped = relay.mapEventIds(2, PeriodId("other", 7))!!
        assertEquals(7, mapped.first)
        assertEquals(Pair.create("source", "other"), (mapped.second as PeriodId).periodUid)
        assertNull(relay.mapEventIds(2, PeriodId("gone", 8)))
        assertEquals(Pair.create(5, null), relay.mapEventIds(0, null))
    }

    @Test
    fun adaptersAreLookedUpOnceAndDefaultsNeverOverwrite() {
        val registry = AdMediationHolder(16)
        assertEquals(".adapters.YandexAdapter", AdMediationHolder.buildClassName("yandex"))
        // The adapter class cannot be loaded here, yet the name is still recorded in primary. The
        // next availability check therefore answers from that record.
        assertNull(registry.getOrCreateAdapter("Yandex"))
        assertTrue((registry.primary as Map<*, *>).containsKey("Yandex"))
        assertFalse(registry.isAdapterAvailable("Yandex"))
        assertFalse(registry.isAdapterAvailable(""))
        assertTrue(registry.isAdapterAvailable("DSPExchange"))
        val settings = JSONObject().put("sspId", "mine")
        AdMediationHolder.applyAdapterDefaults(g_2("Yandex", settings))
        // Defaults only fill missing keys: a given sspId is kept, while an empty object receives
        // EndPointID.
        assertEquals("mine", settings.getString("sspId"))
        val vungle = JSONObject()
        AdMediationHolder.applyAdapterDefaults(g_2("Vungle", vungle))
        assertEquals("YOUR_VUNGLE_ENDPOINT_ID", vungle.getString("EndPointID"))
    }

    @Test
    fun downloadedScriptsAreMarkedAndFailedOnesRemoved() {
        val context: Context = RuntimeEnvironment.getApplication()
        val storage = AdMediationHolder(context, 10)
        c_2.c.add("mraid.js")
        AdMediationHolder(storage, "mraid.js", 9).a("mraid.js")
        val prefs = storage.primary as android.content.SharedPreferences
        assertTrue(prefs.getBoolean("mraid.js", false))
        // Success marks the script true in the storage preferences and removes it from the set c.
        assertFalse(c_2.c.contains("mraid.js"))
        File(context.filesDir, "mraid.js").writeText("partial")
        // A failure removes both the preference and the partly written file.
        AdMediationHolder(storage, "mraid.js", 9).b("timeout")
        assertFalse(prefs.contains("mraid.js"))
        assertFalse(File(context.filesDir, "mraid.js").exists())
    }
}
