// Stand-in for the bundled rx-like library's Maybe holding one value.
package reactive

open class MaybeValue(@JvmField val value: Any?) {
    companion object {
        fun just(value: Any) = MaybeValue(value)
    }
}
