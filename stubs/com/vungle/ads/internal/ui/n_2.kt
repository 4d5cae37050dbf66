// Stand-in for the Vungle SDK's web view client internals (not rebuilt).
package com.vungle.ads.internal.ui

import android.webkit.WebView

class n_2 {
    companion object {
        fun b(client: n_2, webView: WebView) {}
    }
}
