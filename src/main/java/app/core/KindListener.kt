/*
 * Serves as a window-insets listener that pads a view by the system bars, and as the splash
 * screen's keep-on-screen condition.
 */
package app.core

import android.view.View
import androidx.core.splashscreen.SplashScreen
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Merged listener, picked by kind: 1 pads a screen's root by the system bars on all sides, 2 on all
 * sides but the bottom (the list scrolls under the navigation bar), 3 is the splash condition.
 */
class KindListener(@JvmField val kind: Int) : OnApplyWindowInsetsListener, SplashScreen.KeepOnScreenCondition {

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // With bars of 0, 63, 0, 126 px, kind 1 pads 0, 63, 0, 126 and kind 2 pads 0, 63, 0, 0.
        view.setPadding(bars.left, bars.top, bars.right, if (kind == 1) bars.bottom else 0)
        // Returning the insets unconsumed lets child views still read them.
        return insets
    }

    // The splash leaves as soon as the first frame is ready.
    override fun shouldKeepOnScreen() = false
}
