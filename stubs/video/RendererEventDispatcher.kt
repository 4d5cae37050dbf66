// Stand-in for the bundled media library's video renderer event dispatcher (ExoPlayer-like).
package video

class RendererEventDispatcher(@JvmField val listener: Any)
