/*
 * Builds a table of default bandwidth estimates, keyed by network type code, for the country the
 * device appears to be in. The country comes from the telephony network ISO code or, failing that,
 * from the default locale. BandwidthTable.groupIndicesFor turns the country into group indices,
 * one per defaults array.
 */
package app.network2

import android.content.Context
import android.telephony.TelephonyManager
import android.text.TextUtils
import support.TimeSource
import support.TimeSources
import java.util.HashMap
import java.util.Locale

class ConnectionProfile(context: Context?) {

    @JvmField val bitrates: HashMap<Int, Long>
    @JvmField val defaultCode: Int
    @JvmField val enabled: Boolean = true
    @JvmField val appContext: Context? = context?.applicationContext
    @JvmField val timeSource: TimeSource = TimeSources.DEFAULT

    init {
        val telephonyManager = context?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        val countryCodeValue = telephonyManager?.networkCountryIso
        // A null context, a missing telephony service or an empty ISO code each fall back to the
        // locale's country.
        val countryCode = if (context != null && telephonyManager != null && !TextUtils.isEmpty(countryCodeValue)) {
            countryCodeValue!!.uppercase()
        } else {
            Locale.getDefault().country.uppercase()
        }

        val cc = BandwidthTable.groupIndicesFor(countryCode)
        val map = HashMap<Int, Long>(8)
        // Code 0 gets a fixed 1000000 whatever the country, and code 7 below reuses the type-2
        // entry at the same index.
        map[0] = 1000000L
        map[2] = BandwidthTable.defaultsForType2[cc[0]]
        map[3] = BandwidthTable.defaultsForType3[cc[1]]
        map[4] = BandwidthTable.defaultsForType4[cc[2]]
        map[5] = BandwidthTable.defaultsForType5[cc[3]]
        map[10] = BandwidthTable.defaultsForType10[cc[4]]
        map[9] = BandwidthTable.defaultsForType9[cc[5]]
        map[7] = BandwidthTable.defaultsForType2[cc[0]]
        bitrates = map
        defaultCode = 2000
    }
}
