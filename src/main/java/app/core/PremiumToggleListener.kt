/*
 * Keeps the monthly and lifetime radio buttons on the premium screen mutually exclusive. Mode 0
 * checks lifetime and unchecks monthly, and any other mode does the reverse, whichever view was
 * clicked.
 */
package app.core

import android.view.View
import databinding.ActivityPremiumBinding

class PremiumToggleListener(private val toggle: ActivityPremiumBinding, private val mode: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                toggle.monthlyRadio.isChecked = false
                toggle.lifetimeRadio.isChecked = true
            }
            else -> {
                toggle.monthlyRadio.isChecked = true
                toggle.lifetimeRadio.isChecked = false
            }
        }
    }
}
