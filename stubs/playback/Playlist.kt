// Stand-ins for the bundled media library's playlist (ExoPlayer MediaSourceList-like): its sources, its event handler
// and collector.
package playback

import media.PeriodId

// A source of the playlist: its uid, the ids of its periods being played, and where its windows start.
class MediaSourceEntry(@JvmField val uid: Any, @JvmField val windowIndexOffset: Int) {
    @JvmField val activePeriodIds = ArrayList<PeriodId>()
}

class PlaylistHost(@JvmField val eventHandler: Any, @JvmField val eventCollector: Any)

interface RendererEventListener {
    fun onDisabled(counters: decoder.DecoderStats)
}
