// Stand-in for the bundled media library's player message target (ExoPlayer-like).
package messaging

interface MessageTarget {
    fun handleMessage(messageType: Int, payload: Any?)
}
