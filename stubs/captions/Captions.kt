// Stand-ins for the bundled media library's subtitle cues and cue timeline (ExoPlayer-like).
package captions

class CaptionCue(@JvmField val text: CharSequence?) {
    /**
     * EMPTY has null text here; ExoPlayer's Cue.EMPTY has empty text.
     */
    companion object {
        // Marks a time at which no cue shows
        @JvmField val EMPTY = CaptionCue(null)
    }
}

interface CueTimeline {
    fun getCues(j: Long): List<Any>

    fun getEventTime(i: Int): Long

    fun getEventTimeCount(): Int

    fun getNextEventTimeIndex(j: Long): Int
}
