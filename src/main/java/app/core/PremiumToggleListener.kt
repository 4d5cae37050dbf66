package app.core

import android.view.View
import databinding.ActivityPremiumBinding

class PremiumToggleListener(private val toggle: ActivityPremiumBinding, private val mode: Int) :
    View.OnClickListener {
    /**
     * Keeps exactly one plan checked: mode 0 picks yearly, any other mode picks monthly.
     */
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                toggle.monthlyToggle.isChecked = false
                toggle.yearlyToggle.isChecked = true
            }
            else -> {
                toggle.monthlyToggle.isChecked = true
                toggle.yearlyToggle.isChecked = false
            }
        }
    }
}
