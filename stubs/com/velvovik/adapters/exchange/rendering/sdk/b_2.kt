// Stand-in for the ad SDK's rendering internals (MRAID ads, not served): a merged holder class, here holding a content URI, its description and link.
package com.velvovik.adapters.exchange.rendering.sdk

import android.content.ClipDescription
import android.net.Uri

class b_2(@JvmField val uri: Uri, @JvmField val description: ClipDescription, @JvmField val link: Uri?, kind: Int, flags: Int)
