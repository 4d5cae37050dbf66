// Stand-ins for appcompat internals as R8 renamed them: the menu hover listener (l2_2), the menu item click listeners
// of ActionMenuView (s_2) and Toolbar (g3_2), the menu presenter (o_2) and a merged holder (z_2).
package androidx.appcompat.widget

import android.view.MenuItem
import menu.MenuItemModel
import menu.MenuModel
import menu.PresenterCallback

interface l2_2 {
    fun h(menu: MenuModel, item: MenuItem)

    fun m(menu: MenuModel, item: MenuItemModel)
}

interface s_2

interface g3_2

abstract class o_2 {
    @JvmField var g: PresenterCallback? = null
    @JvmField var d: MenuModel? = null

    abstract fun k(): Boolean
}

open class z_2(@JvmField val e: Any?) {
    @JvmField var c: Any? = null
}
