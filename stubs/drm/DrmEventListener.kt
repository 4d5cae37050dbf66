// Stand-in for the bundled media library's DRM session event listener (ExoPlayer-like).
package drm

import media.PeriodId

interface DrmEventListener {
    fun onKeysLoaded(i: Int, x: PeriodId?)

    fun onKeysRestored(i: Int, x: PeriodId?)

    fun onKeysRemoved(i: Int, x: PeriodId?)

    fun onSessionReleased(i: Int, x: PeriodId?)

    fun onSessionAcquired(i: Int, x: PeriodId?, i2: Int)

    fun onSessionError(i: Int, x: PeriodId?, exception: Exception)
}
