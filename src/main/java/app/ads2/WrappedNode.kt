/*
 * Gives two wrapper kinds, each holding an inner node c, JSON output taken from c and a structural
 * hash cached after its first computation.
 */
package app.ads2

import org.json.JSONObject
import serialization.Serializable2

sealed class WrappedNode : Serializable2 {

    // Hash of the concrete class plus the wrapped node's hash, computed once and cached.
    fun structuralHash(): Int {
        return cachedHash ?: run {
            val h = this::class.hashCode() + when (this) {
                is FirstWrapper -> c.structuralHash()
                is SecondWrapper -> c.structuralHash()
            }
            // Only null triggers recomputation, so any stored value, including 0, ends recursion
            // into c on later calls.
            cachedHash = h
            h
        }
    }

    @JvmField
    var cachedHash: Int? = null

    /**
     * The wrapper adds nothing, so both wrapper kinds emit c's JSON unchanged.
     */
    override fun toJson(): JSONObject {
        return when (this) {
            is FirstWrapper -> c.toJson()
            is SecondWrapper -> c.toJson()
        }
    }

    companion object {
        @JvmField
        val DEFAULT = NodeConfig(21, 0)
    }
}
