package app.callbacks

/** The load the app-open unit keeps while its network adapter is set up (kind 17). */
class LoadCallback(owner: Any, kind: Int)
