// Stand-in for the Unity Ads SDK's SCAR version holder (not rebuilt).
package support

class IntHolder(val value: Int)
