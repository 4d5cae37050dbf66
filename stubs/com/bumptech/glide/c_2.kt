// R8 grab-bag of static helpers that landed in this package (not Glide).
package com.bumptech.glide

import android.content.Context
import android.content.SharedPreferences

object c_2 {
    // Guava Preconditions.checkArgument
    fun f(expression: Boolean) {
        if (!expression) throw IllegalArgumentException()
    }

    // The mediation SDK's preferences.
    @JvmStatic
    fun y0(context: Context): SharedPreferences = context.getSharedPreferences("com.cleversolutions.ads.file", Context.MODE_PRIVATE)

    // Adds the bits of an ad format to those the app has used.
    @JvmStatic
    fun x0(prefs: SharedPreferences, format: Int) {
        val used = prefs.getInt("using_ad_types", 0)
        if (used or format != used) prefs.edit().putInt("using_ad_types", used or format).apply()
    }
}
