// Stand-in for Chartboost's settings variants (the SDK is not rebuilt).
package com.chartboost.sdk.impl

object DefaultSettings : fi.w_2()

object EmptySettings : fi.w_2()

object FallbackSettings : fi.w_2()
