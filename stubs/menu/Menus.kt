// Stand-ins for appcompat's menu internals as R8 left them (renamed, package-private or inlined in the real library):
// menus, their callbacks, the cascading popup's hover state, and the menu fields of ActionMenuView and Toolbar.
package menu

import android.os.Handler
import android.view.MenuItem
import androidx.appcompat.widget.g3_2
import androidx.appcompat.widget.o_2
import androidx.appcompat.widget.s_2

abstract class MenuModel : android.view.Menu {
    abstract fun close(allMenusAreClosing: Boolean)

    abstract fun performItemAction(item: MenuItem, flags: Int): Boolean
}

abstract class SubMenuModel(@JvmField val item: MenuItem) : MenuModel() {
    abstract fun root(): MenuModel
}

interface MenuItemModel : MenuItem

interface MenuCallback {
    fun onMenuChanged(menu: MenuModel)

    fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean
}

interface PresenterCallback {
    fun onMenuClosed(menu: MenuModel, allMenusAreClosing: Boolean)

    fun onOpenSubMenu(subMenu: MenuModel): Boolean
}

class MenuInfo(@JvmField val menu: MenuModel)

class CascadingMenu(@JvmField val handler: Handler) {
    @JvmField val showingMenus = ArrayList<MenuInfo>()
}

// Hovering an item closes the next menu that is showing and opens the item's submenu.
class HoverRunnable(owner: Any, private val next: MenuInfo?, private val item: MenuItem, private val menu: MenuModel, kind: Int) : Runnable {
    override fun run() {
        // Appcompat's cascading popup flags this close as immediate while it runs; here it is a
        // plain close.
        next?.menu?.close(false)
        // Flags are 0 here, while appcompat passes FLAG_KEEP_OPEN_ON_SUBMENU_OPENED.
        if (item.isEnabled && item.hasSubMenu()) menu.performItemAction(item, 0)
    }
}

interface MenuHost {
    fun a(item: MenuItem): Boolean
}

open class ActionMenuView {
    @JvmField var x: MenuCallback? = null
    @JvmField var C: s_2? = null
    @JvmField var v: o_2? = null
}

open class Toolbar(@JvmField val I: MenuHost) {
    @JvmField var K: g3_2? = null
    @JvmField var b: ActionMenuView? = null
}
