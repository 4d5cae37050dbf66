// Stand-in for an R8-merged holder of a profile store's source and settings.
package fontres

class StoreHolder(@JvmField val source: Any?, @JvmField val config: Any?)
