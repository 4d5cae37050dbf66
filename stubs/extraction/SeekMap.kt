// Stand-ins for the bundled media library's extractor input and seek maps (ExoPlayer-like).
package extraction

interface InputSource

interface SeekMap

/**
 * durationUs is dropped here, unlike ExoPlayer's SeekMap.Unseekable, which keeps it and reports it
 * from getDurationUs.
 */
class UnseekableSeekMap(durationUs: Long) : SeekMap
