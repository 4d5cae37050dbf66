package app.callbacks

/** The load the app-open unit keeps while its network adapter is set up (kind 17). */
class LoadCallback(@JvmField val owner: Any, @JvmField val kind: Int)
