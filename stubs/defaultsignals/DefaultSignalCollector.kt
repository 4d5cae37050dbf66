// Stand-in for the Unity Ads SDK's default SCAR signal collector (not rebuilt).
package defaultsignals

import support.IntHolder

class DefaultSignalCollector(version: IntHolder)
