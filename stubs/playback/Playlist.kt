// Stand-ins for the bundled media library's playlist (ExoPlayer MediaSourceList-like): its sources, its event handler
// and collector, and the tasks that hand a source's events to the collector with the playlist's ids.
package playback

import ads.mediation.AdMediationHolder
import drm.DrmEventListener
import media.LoadData
import media.LoadInfo
import media.MediaEventListener
import media.PeriodId

// A source of the playlist: its uid, the ids of its periods being played, and where its windows start.
class MediaSourceEntry(@JvmField val uid: Any, @JvmField val windowIndexOffset: Int) {
    @JvmField val activePeriodIds = ArrayList<PeriodId>()
}

class PlaylistHost(@JvmField val eventHandler: Any, @JvmField val eventCollector: Any)

interface RendererEventListener {
    fun onDisabled(counters: decoder.DecoderStats)
}

// ids is the (window index, period id) pair from AdMediationHolder.mapEventIds; kinds: 0 loaded, 1 restored, 2 removed, 3 released.
class DrmEventTask(private val relay: AdMediationHolder, private val ids: android.util.Pair<*, *>, private val kind: Int) : Runnable {
    override fun run() {
        val collector = (relay.secondary as PlaylistHost).eventCollector as DrmEventListener
        val window = ids.first as Int
        val id = ids.second as PeriodId?
        when (kind) {
            0 -> collector.onKeysLoaded(window, id)
            1 -> collector.onKeysRestored(window, id)
            2 -> collector.onKeysRemoved(window, id)
            else -> collector.onSessionReleased(window, id)
        }
    }
}

// Kinds: 0 started, 1 completed, 2 canceled.
class LoadEventTask(private val relay: AdMediationHolder, private val ids: android.util.Pair<*, *>, private val info: LoadInfo, private val data: LoadData, private val kind: Int) : Runnable {
    override fun run() {
        val collector = (relay.secondary as PlaylistHost).eventCollector as MediaEventListener
        val window = ids.first as Int
        val id = ids.second as PeriodId?
        when (kind) {
            0 -> collector.onLoadStarted(window, id, info, data)
            1 -> collector.onLoadCompleted(window, id, info, data)
            else -> collector.onLoadCanceled(window, id, info, data)
        }
    }
}
