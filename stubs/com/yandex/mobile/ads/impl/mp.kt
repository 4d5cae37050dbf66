// Stand-in for the Yandex Ads SDK's consumer interface.
package com.yandex.mobile.ads.impl

interface mp {
    fun a(value: Any?)
}
