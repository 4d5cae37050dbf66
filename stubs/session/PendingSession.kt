// Stand-in for the bundled media library's pending DRM session (ExoPlayer-like): its failure.
package session

class PendingSession(@JvmField val value: Any?)
