// Stand-in for the Unity Ads SDK's SCAR rewarded ad listener, second version (not rebuilt).
package rewardhost

import wrappers.RewardedAdEvents

class RewardHost(@JvmField val rewardedAd: RewardedAdEvents)
