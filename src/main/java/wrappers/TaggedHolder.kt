/*
 * Wraps a value whose expected type depends on kind, which defaults to the kind set in
 * AppSettings. As a reward listener it casts value to the holder type that matches kind and
 * forwards the earned reward to that holder's rewardedAd. isValid checks a value passed to it, not
 * the stored one, against the type that matches kind.
 */
package wrappers

import android.net.Uri
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import config.AppSettings
import org.json.JSONArray
import rewardholder.RewardHolder
import rewardhost.RewardHost
import values.TypedValue

class TaggedHolder @JvmOverloads constructor(
    override val value: Any,
    val kind: Int = AppSettings.get().kindOfCall

) : OnUserEarnedRewardListener, TypedValue {

    /**
     * Kind 1 gets an empty string, kind 2 gets Uri.EMPTY, and any other kind gets an empty
     * JSONArray.
     */
    constructor(kind: Int) : this(
        value = when (kind) {
            1 -> ""
            2 -> Uri.EMPTY
            else -> JSONArray()
        }, kind = kind
    )

    override fun onUserEarnedReward(rewardItem: RewardItem) {
        when (kind) {
            0 -> (value as RewardCallbackHolder).rewardedAd.onUserEarnedReward()
            1 -> (value as RewardHost).rewardedAd.onUserEarnedReward()
            else -> (value as RewardHolder).rewardedAd.onUserEarnedReward()
        }
    }

    override fun isValid(value: Any): Boolean {
        return when (kind) {
            0 -> value is JSONArray
            1 -> value is String
            else -> value is Uri
        }
    }
}
