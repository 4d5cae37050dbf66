// Stand-in for androidx.activity's edge-to-edge internals (R8-renamed): bar styles and one implementation per API level.
package app.dispatch

import android.content.res.Configuration
import android.content.res.Resources
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.bars.SystemBarsImpl

// A bar's scrim in light and in dark mode, and how dark mode is told from the resources.
class BarStyle(private val lightScrim: Int, private val darkScrim: Int, val detectDarkMode: (Resources) -> Boolean) {
    fun scrim(isDark: Boolean) = if (isDark) darkScrim else lightScrim
}

object BarStyleDefaults {
    @JvmField
    val detectDarkMode: (Resources) -> Boolean =
        { (it.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES }
}

// Before API 26 the bars are left as the theme draws them.
open class SystemBarsLegacy : SystemBarsImpl {
    override fun setUp(statusBarStyle: BarStyle, navigationBarStyle: BarStyle, window: Window, view: View,
                       statusBarIsDark: Boolean, navigationBarIsDark: Boolean) = Unit

    override fun adjustLayout(window: Window) = Unit
}

// Content goes behind both bars, which take their scrims, with icons that stand out from them.
open class SystemBarsApi26 : SystemBarsLegacy() {
    override fun setUp(statusBarStyle: BarStyle, navigationBarStyle: BarStyle, window: Window, view: View,
                       statusBarIsDark: Boolean, navigationBarIsDark: Boolean) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = statusBarStyle.scrim(statusBarIsDark)
        window.navigationBarColor = navigationBarStyle.scrim(navigationBarIsDark)
        WindowInsetsControllerCompat(window, view).apply {
            isAppearanceLightStatusBars = !statusBarIsDark
            isAppearanceLightNavigationBars = !navigationBarIsDark
        }
    }
}

open class SystemBarsApi28 : SystemBarsApi26() {
    override fun adjustLayout(window: Window) = cutout(window, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES)

    protected fun cutout(window: Window, mode: Int) {
        window.attributes = window.attributes.also { it.layoutInDisplayCutoutMode = mode }
    }
}

// The system adds no contrast of its own behind the bars.
open class SystemBarsApi29 : SystemBarsApi28() {
    override fun setUp(statusBarStyle: BarStyle, navigationBarStyle: BarStyle, window: Window, view: View,
                       statusBarIsDark: Boolean, navigationBarIsDark: Boolean) {
        super.setUp(statusBarStyle, navigationBarStyle, window, view, statusBarIsDark, navigationBarIsDark)
        window.isStatusBarContrastEnforced = false
        window.isNavigationBarContrastEnforced = false
    }
}

class SystemBarsApi30 : SystemBarsApi29() {
    override fun adjustLayout(window: Window) = cutout(window, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS)
}
