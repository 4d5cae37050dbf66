// Stand-in for the bundled media library's clock (ExoPlayer Clock-like).
package support

interface TimeSource

object TimeSources {
    @JvmField val DEFAULT = object : TimeSource {}
}
