// Stand-in for Google Mobile Ads' native ad (play-services-ads is not served).
package com.google.android.gms.ads.nativead

import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo

class NativeAd(val responseInfo: ResponseInfo?) {
    /**
     * The listener is ignored, unlike in Google's NativeAd.
     */
    fun setOnPaidEventListener(listener: OnPaidEventListener?) {}
}
