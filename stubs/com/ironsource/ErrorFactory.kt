// Stand-in for ironSource's error factory (the SDK is not rebuilt).
package com.ironsource

import com.ironsource.mediationsdk.logger.IronSourceError

object ErrorFactory {
    fun loadError() = createError("Load failed")

    fun createError(message: String) = IronSourceError(510, message)
}
