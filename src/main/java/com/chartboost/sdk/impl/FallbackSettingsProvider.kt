/*
 * Exposes FallbackSettings as a no-argument function returning fi.w_2, answered on every call.
 */
package com.chartboost.sdk.impl

object FallbackSettingsProvider : () -> fi.w_2 {
    override fun invoke() = FallbackSettings
}
