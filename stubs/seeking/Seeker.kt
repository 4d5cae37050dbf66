// Stand-in for the bundled media library's Ogg seeker (ExoPlayer-like).
package seeking

import extraction.InputSource
import extraction.SeekMap

interface Seeker {
    fun getDurationUs(input: InputSource): Long

    fun createSeekMap(): SeekMap

    fun startSeek(position: Long)
}
