// Stand-in for Google Mobile Ads' reward listener.
package com.google.android.gms.ads

import com.google.android.gms.ads.rewarded.RewardItem

interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(reward: RewardItem)
}
