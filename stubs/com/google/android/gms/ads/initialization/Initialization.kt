// Stand-in for Google Mobile Ads' initialization callback types (play-services-ads is not served).
package com.google.android.gms.ads.initialization

interface InitializationStatus

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(status: InitializationStatus)
}
