/*
 * Builds slot settings from PolicyDefaults. primary, secondary and tertiary all reference the
 * single default policy object, while fallback holds the separate fallback policy.
 */
package app.config;

import defaults.PolicyDefaults;

import policies.FixedSlotPolicy;

public final class AdSlotConfig {

    public final SlotPolicy primary;

    public final SlotPolicy secondary;

    public final SlotPolicy tertiary;

    public final SlotPolicy fallback;

    public AdSlotConfig() {
        FixedSlotPolicy defaultPolicy = PolicyDefaults.DEFAULT_POLICY;
        FixedSlotPolicy fallbackPolicy = PolicyDefaults.FALLBACK_POLICY;
        this.primary = defaultPolicy;
        // The chained assignments make all three fields point at one shared instance.
        this.secondary = this.primary;
        this.tertiary = this.secondary;
        this.fallback = fallbackPolicy;
    }
}
