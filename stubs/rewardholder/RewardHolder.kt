// Stand-in for the Unity Ads SDK's SCAR rewarded ad listener, third version (not rebuilt).
package rewardholder

import wrappers.RewardedAdEvents

class RewardHolder(@JvmField val rewardedAd: RewardedAdEvents)
