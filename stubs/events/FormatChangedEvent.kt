// Stand-in for the bundled media library's format change event (ExoPlayer-like): kind 0 is audio, 1 video.
package events

import analytics.EventTime
import decoder.DecoderReuseInfo
import player.MediaFormat

class FormatChangedEvent(
    @JvmField val eventTime: EventTime,
    @JvmField val format: MediaFormat?,
    @JvmField val evaluation: DecoderReuseInfo?,
    @JvmField val kind: Int
)
