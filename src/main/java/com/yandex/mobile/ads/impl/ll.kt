/*
 * Passes a container's call_to_action TextView to the kl controller and lets c() call that
 * controller's a() with no argument; a container without that view is left untouched.
 */
package com.yandex.mobile.ads.impl

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.yandex.mobile.ads.R

class ll<V : ViewGroup>(
    context: Context,
    nativeAdAssetViewProvider: jz0,
    callToActionAnimationController: kl,
) : iy<V> {

    private val a: jz0 = nativeAdAssetViewProvider
    private val b: kl = callToActionAnimationController

    override fun a(container: V) {
        (container.findViewById<TextView>(R.id.call_to_action))?.let {
            b.a(it)
        }
    }

    override fun c() {
        b.a()
    }
}
