// Stand-in for an ad SDK's default slot policies (not rebuilt).
package defaults

import policies.FixedSlotPolicy

object PolicyDefaults {
    @JvmField val DEFAULT_POLICY = FixedSlotPolicy(1)
    @JvmField val FALLBACK_POLICY = FixedSlotPolicy(0)
}
