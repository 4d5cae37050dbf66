// Stand-ins for the bundled rx-like library's sources: one over an iterable, and an empty Maybe.
package operators

import reactive.MaybeValue

class IterableFlow(@JvmField val source: Iterable<*>, @JvmField val kind: Int)

class EmptyMaybe private constructor() : MaybeValue(null) {
    companion object { @JvmField val INSTANCE = EmptyMaybe() }
}
