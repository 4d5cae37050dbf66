/*
 * Saves adPosition 1 to app preferences, runs the sheet's onWatchAd callback, then dismisses the
 * sheet.
 */
package app.collections

import util.getAppPreferences

class AdRewardClaimer(val dialog: PremiumFeatureSheet) {
    fun claimReward() {
        val sp = getAppPreferences(dialog.requireContext()).prefs
        sp.edit().putInt("adPosition", 1).apply()
        dialog.onWatchAd?.invoke()
        dialog.dismiss()
    }
}
