// Stand-in for the bundled media library's renderer event task (ExoPlayer-like): hands the counters of a disabled
// decoder to the renderer's listener.
package renderer

import ads.mediation.AdMediationHolder
import decoder.DecoderStats
import playback.RendererEventListener

class DecoderCountersTask(private val relay: AdMediationHolder, private val counters: DecoderStats, @JvmField val kind: Int) : Runnable {
    override fun run() {
        (relay.secondary as RendererEventListener).onDisabled(counters)
    }
}
