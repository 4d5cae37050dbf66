/*
 * Exposes DefaultSettings as a no-argument function returning fi.w_2, answered on every call.
 */
package com.chartboost.sdk.impl

object DefaultSettingsProvider : () -> fi.w_2 {
    override fun invoke() = DefaultSettings
}
