// Stand-in for shimmer's Shimmer settings (its fields are package-private in the real class) and its builder type.
package com.facebook.shimmer

class c_2 {
    @JvmField val a = FloatArray(4) // gradient stops
    @JvmField val b = IntArray(4) // gradient colours
    @JvmField var c = 0 // direction
    @JvmField var d = -0x1 // highlight colour
    @JvmField var e = 0x4cffffff // base colour
    @JvmField var f = 0 // shape: 0 linear, 1 radial
    @JvmField var g = 0 // fixed width
    @JvmField var h = 0 // fixed height
    @JvmField var i = 1f // width ratio
    @JvmField var j = 1f // height ratio
    @JvmField var k = 0f // intensity
    @JvmField var l = 0.5f // dropoff
    @JvmField var m = 20f // tilt
    @JvmField var n = true // clip to children
    @JvmField var o = true // auto start
    @JvmField var q = -1 // repeat count
    @JvmField var r = 1 // repeat mode
    @JvmField var s = 1000L // duration
    @JvmField var t = 0L // repeat delay
}

interface b_2
