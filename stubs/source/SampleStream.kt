// Stand-ins for the bundled media library's track group and sample stream (ExoPlayer-like).
package source

import buffers.InputBuffer
import formats.FormatHolder

class TrackGroup

interface SampleStream {
    fun isReady(): Boolean

    fun maybeThrowError()

    fun readData(formatHolder: FormatHolder, buffer: InputBuffer, readFlags: Int): Int

    fun skipData(positionUs: Long): Int
}
