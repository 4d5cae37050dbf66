// Stand-in for a DRM session of the media library bundled in an ad SDK (ExoPlayer-like): told when provisioning failed.
package com.google.android.exoplayer2.drm

interface a_2 {
    fun f(errorSource: Int, e: Exception)
}
