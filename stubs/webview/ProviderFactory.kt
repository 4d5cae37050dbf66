// Stand-in for androidx.webkit's WebView provider factory, with the members R8 kept (the boundary types are real).
package webview

import android.webkit.WebView
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface

interface ProviderFactory {
    fun getStatics(): StaticsBoundaryInterface

    fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface

    fun getFeatures(): Array<String>

    fun createWebView(webView: WebView): WebViewProviderBoundaryInterface
}
