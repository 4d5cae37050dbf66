// Stand-in for the ad SDK's rendering internals (MRAID ads, not served): a merged holder class, here holding a content URI, its description and link.
package com.velvovik.adapters.exchange.rendering.sdk

import android.content.ClipDescription
import android.content.Context
import android.net.Uri

class b_2(@JvmField val uri: Uri, @JvmField val description: ClipDescription, @JvmField val link: Uri?, kind: Int, flags: Int) {
    // The JS script library: reloaded once a script is saved; the MRAID renderer is not rebuilt, so there is nothing to reload.
    companion object {
        fun l(context: Context) = this

        fun n() {}
    }
}
