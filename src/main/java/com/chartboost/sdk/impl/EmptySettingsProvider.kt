/*
 * Exposes EmptySettings as a no-argument function returning fi.w_2, answered on every call.
 */
package com.chartboost.sdk.impl

object EmptySettingsProvider : () -> fi.w_2 {
    override fun invoke() = EmptySettings
}
