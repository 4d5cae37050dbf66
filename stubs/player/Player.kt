// Stand-ins for the bundled media library's player parts (ExoPlayer-like): the player's timeline,
// the holders of the analytics collector, and the listener of its renderers.
package player

import analytics.PlaybackEventCollector

typealias MediaFormat = media.TrackFormat

open class Playback {
    /**
     * Null here; ExoPlayer gives an empty timeline, never null.
     */
    open fun getCurrentTimeline(): Any? = null
}

class AnalyticsHolder(@JvmField val collector: Any)

typealias SourceList = playback.PlaylistHost

class PlayerCore(@JvmField val analyticsCollector: PlaybackEventCollector) {
    @JvmField var videoFormat: MediaFormat? = null
}

class ComponentCallbacks(@JvmField val core: PlayerCore)
