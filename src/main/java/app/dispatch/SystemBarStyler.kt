/*
 * Chooses a system-bar implementation by Android API level and applies it to an activity's window.
 * It passes two BarStyle values: a fully transparent one, and a scrim built from lightBarColor and
 * darkBarColor. The chosen implementation first gets setUp with both styles, the window, the decor
 * view and two dark-mode results, then adjustLayout on the same window.
 */
package app.dispatch

import android.graphics.Color
import android.os.Build
import androidx.activity.ComponentActivity
import app.bars.SystemBarsImpl

abstract class SystemBarStyler {
    companion object {
        /**
         * Alpha 0xe6 is 230 of 255, so lightBarColor is a mostly opaque white. darkBarColor uses
         * alpha 0x80, which is about half opaque.
         */
        @JvmField
        val lightBarColor = Color.argb(0xe6, 0xff, 0xff, 0xff)
        @JvmField
        val darkBarColor = Color.argb(0x80, 0x1b, 0x1b, 0x1b)

        @JvmStatic
        fun applySystemBarStyle(activity: ComponentActivity) {
            val detectDarkMode = BarStyleDefaults.detectDarkMode
           val transparentScrim = BarStyle(
                0,
                0,
                detectDarkMode
            );
            val scrim = BarStyle(
               lightBarColor,
                darkBarColor,
                detectDarkMode
            );

            val decorView = activity.window.decorView
            // nightMode and darkMode come from the same call on the same resources, so the two
            // values passed to setUp are equal.
            val nightMode = detectDarkMode(
                decorView.resources
            )
            val darkMode = detectDarkMode(
                decorView.resources
            )
            // API levels are checked from newest down and the first match wins. For example, API
            // 29 skips the R branch and gets SystemBarsApi29, and anything below O (26) gets
            // SystemBarsLegacy.
            val barStyle: SystemBarsImpl = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                    SystemBarsApi30()
                }

                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> SystemBarsApi29()
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                    SystemBarsApi28()
                }
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> SystemBarsApi26()
                else -> {
                    SystemBarsLegacy()
                }
            }
            barStyle.setUp(
                transparentScrim,
                scrim,
                activity.window,
                decorView,
                nightMode,
                darkMode
            )
            barStyle.adjustLayout(activity.window)
        }


    }
}
