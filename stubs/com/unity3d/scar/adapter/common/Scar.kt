// Stand-in for the Unity Ads SDK's SCAR adapter base (not rebuilt): h_2 is an adapter that reports
// to its handler c_2, with its signal collector in a.
package com.unity3d.scar.adapter.common

open class c_2

abstract class h_2(@JvmField val handler: c_2) {
    @JvmField var a: Any? = null
}
