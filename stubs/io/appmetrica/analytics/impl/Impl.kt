// Stand-in for AppMetrica's internals (not rebuilt): nothing is reported here.
package io.appmetrica.analytics.impl

import android.content.Context
import io.appmetrica.analytics.plugins.PluginErrorDetails

class B0 {
    companion object {
        fun a(reporter: B0, details: PluginErrorDetails) {}
    }
}

class q4_2

open class n0_2 {
    open fun a(event: q4_2) {}
}

class u0_2 {
    companion object {
        fun a(service: u0_2, context: Context) {}
    }
}
