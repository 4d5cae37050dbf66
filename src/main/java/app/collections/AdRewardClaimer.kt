package app.collections

import androidx.work.t_2

class AdRewardClaimer(val dialog: PremiumFeatureSheet) {
    /**
     * The flag is saved before onWatchAd runs, then the sheet closes.
     */
    fun claimReward() {
        val sp = t_2.V(dialog.requireContext()).prefs
        sp.edit().putInt("adPosition", 1).apply()
        dialog.onWatchAd?.invoke()
        dialog.dismiss()
    }
}
