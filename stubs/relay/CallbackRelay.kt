// Stand-in for the bundled media library's callback relay (ExoPlayer-like): events go to its owner.
package relay

class CallbackRelay(@JvmField val owner: Any)
