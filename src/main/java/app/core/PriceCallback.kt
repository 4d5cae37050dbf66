/*
 * Turns store listing details into a display price and saves it in preferences, mode 0 as
 * "lifetimePrice" and any other mode as "monthlyPrice". Both modes format the same way; the mode
 * only picks the key in getPriceText. Null details or an error response write nothing, and when
 * several details arrive each overwrites the same key, so the last one wins.
 */
package app.core

import util.getAppPreferences
import com.anjlab.android.iab.v3.SkuDetails
import java.util.Currency
import com.anjlab.android.iab.v3.BillingProcessor

internal class PriceCallback(private val activity: BillingActivity, private val mode: Int) : BillingProcessor.ISkuDetailsResponseListener {
    override fun onSkuDetailsResponse(details: MutableList<SkuDetails>?) {
        when (mode) {
            0 -> {
                details?.forEach {
                    var currencySymbol = it.currency
                    try {
                        // An unknown currency code throws here and the code itself stays as the
                        // symbol; USD with price 5.0 gives "$ 5" in a US locale.
                        currencySymbol = Currency.getInstance(it.currency).symbol
                    } catch (e: IllegalArgumentException) {
                    }
                    getPriceText("$currencySymbol ${BillingActivity.formatPrice(it.priceValue.toDouble())}", mode)
                }

            }
            else -> {
                details?.forEach {
                    var currencySymbol = it.currency
                    try {
                        currencySymbol = Currency.getInstance(it.currency).symbol
                    } catch (e: IllegalArgumentException) {
                    }
                    getPriceText("$currencySymbol ${BillingActivity.formatPrice(it.priceValue.toDouble())}", mode)
                }

            }
        }
    }

    override fun onSkuDetailsError(error: String?) {
    }

    // Stores the formatted price under the key that belongs to the mode
    private fun getPriceText(price: String, mode: Int) {
        when (mode) {
            0 -> {
                val preferences = getAppPreferences(activity)
                preferences.prefs.edit().putString("lifetimePrice", price).apply()

            }
            else -> {
                val preferences = getAppPreferences(activity)
                preferences.prefs.edit().putString("monthlyPrice", price).apply()
            }
        }
    }
}
