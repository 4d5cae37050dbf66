// Stand-in for the mediation SDK's globals (not rebuilt): the newest manager and the ad settings.
package core

import app.ads.AdsManager
import com.velvovik.internal.impl.AdsSettingsImpl

object SdkGlobals {
    @JvmField var manager: AdsManager? = null
    @JvmField val settings: Any = AdsSettingsImpl()
}
