// Stand-ins for InMobi's internals that the ad dispatchers call (ad SDK, R8-renamed, not rebuilt):
// nothing is loaded or shown here.
package com.inmobi.media

import android.content.Context
import android.os.Handler
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.commons.core.configs.AdConfig
import com.inmobi.unifiedId.InMobiUnifiedIdInterface
import org.json.JSONObject

/**
 * Placeholder classes and static hooks; each hook takes nullable arguments, ignores them and
 * returns Unit.
 */
class D7

class N1

class S5

class S9

class jb_2

class Ac {
    companion object {
        @JvmStatic fun a(config: AdConfig.WebAssetCacheConfig?, cache: Ac?, context: Context?) = Unit
    }
}

class C9 {
    companion object {
        @JvmStatic fun a(target: C9?, source: S5?, json: JSONObject?) = Unit
    }
}

class Kb {
    companion object {
        @JvmStatic fun a(unit: w0_2?, target: Kb?, status: InMobiAdRequestStatus?) = Unit
    }
}

object Nb {
    @JvmStatic fun b(listener: InMobiUnifiedIdInterface?, ids: JSONObject?, error: Error?) = Unit
}

class T1 {
    companion object {
        @JvmStatic fun a(source: N1?, target: T1?, handler: Handler?) = Unit
    }
}

object eb_2 {
    @JvmStatic fun c(url: String?, params: Map<String, Any>?, listener: jb_2?) = Unit
}

class i5_2 {
    companion object {
        @JvmStatic fun a(target: i5_2?, source: S9?, context: Context?) = Unit
    }
}

class w0_2 {
    companion object {
        @JvmStatic fun a(target: w0_2?, action: actions.Action?, callback: actions.Callback?) = Unit
    }
}
