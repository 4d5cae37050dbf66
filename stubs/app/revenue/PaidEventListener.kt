// Stand-in for the mediation SDK's AdMob revenue glue (not rebuilt): a paid event is told to the
// unit's content callback.
package app.revenue

import app.ads.AdInfo
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.velvovik.internal.impl.b_2

class PaidEventListener(@JvmField val kind: Int, @JvmField val adapter: Any, private val unit: b_2) : OnPaidEventListener {
    override fun onPaidEvent(value: AdValue) {
        unit.contentCallback?.onAdRevenuePaid(AdInfo("AdMob"))
    }
}
