// Stand-in for an ad SDK's slot policy (not rebuilt): a fixed number of ad slots.
package policies

import app.config.SlotPolicy

class FixedSlotPolicy(slots: Int) : SlotPolicy
