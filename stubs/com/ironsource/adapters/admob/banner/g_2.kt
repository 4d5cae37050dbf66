// Stand-in for an R8 grab-bag of outlined string building (not the ad adapter's own code).
package com.ironsource.adapters.admob.banner

object g_2 {
    @JvmStatic
    fun h(first: String, second: String, third: String) = first + second + third

    @JvmStatic
    fun l(first: String, second: String, third: String): StringBuilder = StringBuilder(first).append(second).append(third)
}
