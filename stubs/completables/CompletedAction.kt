// Stand-in for the bundled rx-like library's already completed Completable.
package completables

class CompletedAction private constructor() {
    companion object { @JvmField val INSTANCE = CompletedAction() }
}
