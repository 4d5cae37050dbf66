// Stand-ins for the Unity Ads SDK's SCAR rewarded ad listeners (not rebuilt): each holds the
// rewarded ad it tells when the user earned the reward.
package wrappers

interface RewardedAdEvents {
    fun onUserEarnedReward()
}

class RewardCallbackHolder(@JvmField val rewardedAd: RewardedAdEvents)
