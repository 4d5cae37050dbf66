// Stand-in for the mediation SDK's consent manager (not rebuilt): no consent form is shown here, so
// a flow asked for ends at once, as accepted (4).
package com.velvovik.internal.consent

import app.ads.ConsentFlow

class c_2 {
    @JvmField var mode = 0
    @JvmField var status = 0
    @JvmField var pendingFlow: Any? = null
    @JvmField var isPresented = false

    fun f(flow: ConsentFlow, forced: Boolean, automatic: Boolean) {
        status = 4
        finish(status, flow.dismissListener)
    }

    fun finish(status: Int, listener: ((Int) -> Unit)?) {
        isPresented = false
        listener?.invoke(status)
    }
}
