// Stand-in for the bundled media library's track format (ExoPlayer-like).
package media

class TrackFormat(@JvmField val sampleMimeType: String?)
