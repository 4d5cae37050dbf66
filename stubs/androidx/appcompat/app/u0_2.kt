// Stand-in for appcompat's package-private ToolbarActionBar: its toolbar wrapper (a) and window callback (b).
package androidx.appcompat.app

import android.view.Window
import menu.Toolbar

class ToolbarWrapper(@JvmField val a: Toolbar)

class u0_2(@JvmField val a: ToolbarWrapper, @JvmField val b: Window.Callback)
