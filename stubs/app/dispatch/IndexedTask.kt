// Stand-in for small R8-merged follow-up tasks: kind 20 follows an exchange creative's message, which has nothing more
// to do here; kind 7 hands an acquired DRM session (state b) of a playlist source (ids a) to the playlist's collector.
package app.dispatch

import ads.mediation.AdMediationHolder
import drm.DrmEventListener
import media.PeriodId
import playback.PlaylistHost

class IndexedTask(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    @JvmField var a: android.util.Pair<*, *>? = null
    @JvmField var b = 0

    constructor(target: Any?, a: android.util.Pair<*, *>, b: Int, kind: Int) : this(target, kind) {
        this.a = a
        this.b = b
    }

    override fun run() {
        if (kind == 7) {
            val collector = ((target as AdMediationHolder).secondary as PlaylistHost).eventCollector as DrmEventListener
            collector.onSessionAcquired(a!!.first as Int, a!!.second as PeriodId?, b)
        }
    }
}
