// Stand-in for the bundled media library's listener event (ExoPlayer ListenerSet.Event-like).
package media

interface ListenerEvent {
    fun invoke(value: Any?)
}
