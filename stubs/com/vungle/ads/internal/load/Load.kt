// Stand-in for the Vungle SDK's ad loader internals (not rebuilt).
package com.vungle.ads.internal.load

import com.vungle.ads.internal.downloader.n_2

class i_2

object e_2 {
    fun b(loader: i_2, request: n_2) {}
}
