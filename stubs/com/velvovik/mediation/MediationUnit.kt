// Stand-in for the mediation SDK's network request unit (not rebuilt): a request that may time out.
package com.velvovik.mediation

abstract class MediationUnit {
    abstract fun beginRequest()

    abstract fun onRequestTimeout()
}
