// Stand-ins for the bundled media library's DRM session events (ExoPlayer-like).
package drm

import mediasource.PeriodId

interface SessionEventListener {
    fun onSessionError(windowIndex: Int, periodId: PeriodId?, error: Exception?)
}

class SessionEventDispatcher(@JvmField val windowIndex: Int, @JvmField val periodId: PeriodId?)
