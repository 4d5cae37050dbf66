// Stand-in for androidx.activity's edge-to-edge implementation interface (R8-renamed), as SystemBarStyler calls it.
package app.bars

import android.view.View
import android.view.Window
import app.dispatch.BarStyle

interface SystemBarsImpl {
    fun setUp(statusBarStyle: BarStyle, navigationBarStyle: BarStyle, window: Window, view: View,
              statusBarIsDark: Boolean, navigationBarIsDark: Boolean)

    fun adjustLayout(window: Window)
}
