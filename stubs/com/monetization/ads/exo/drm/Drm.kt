// Stand-in for the DRM parts of the media library bundled in the Yandex Ads SDK (ExoPlayer-like); no DRM here.
package com.monetization.ads.exo.drm

import java.util.UUID

// Media DRM
interface m_2 {
    // Provider
    interface c_2 {
        fun a(uuid: UUID): m_2
    }
}

// The platform media DRM for one scheme
class n_2(@JvmField val uuid: UUID) : m_2 {
    companion object {
        fun d(uuid: UUID): m_2 = n_2(uuid)
    }
}

// Session manager
interface g_2 {
    // Session reference
    interface b_2 {
        fun release()

        companion object {
            fun b() {}
        }
    }
}

// Session event listener: keys loaded, removed, restored
interface f_2 {
    interface a_2 {
        fun a()
        fun b()
        fun c()
    }
}
