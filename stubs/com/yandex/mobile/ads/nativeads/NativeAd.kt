// Stand-in for the Yandex Mobile Ads native ad (the SDK is not rebuilt).
package com.yandex.mobile.ads.nativeads

/**
 * Declares no members, unlike the Yandex SDK's NativeAd, which gives its assets and binds them to
 * a view.
 */
interface NativeAd
