// Stand-ins for a renamed player-state store of a bundled media view: h is the current state, f()
// replaces it.
package app.player

data class PlayerState(val isPlaying: Boolean = false)

class PlayerStore(@JvmField var h: Any? = PlayerState()) {
    fun f(state: Any?) {
        h = state
    }
}

class PlayerStateHolder(@JvmField val store: PlayerStore)
