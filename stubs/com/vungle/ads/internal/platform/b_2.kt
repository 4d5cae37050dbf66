// Stand-in for the Vungle SDK's platform internals (not rebuilt).
package com.vungle.ads.internal.platform

import callbacks.Callback

class b_2 {
    companion object {
        fun b(platform: b_2, callback: Callback) {}
    }
}
