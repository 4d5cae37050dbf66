// Stand-ins for a bundled template view's overflow menu (DivKit-like, renamed): items with
// expression texts, the scope they resolve in, and the click that hands an item to its handler.
package app.menu

import android.view.MenuItem

fun interface Expression {
    fun evaluate(resolver: Any?): String
}

class MenuScope(@JvmField val owner: Any?, @JvmField val resolver: Any?)

class MenuEntry(@JvmField val text: Expression)

fun interface MenuHandler {
    fun onItem(owner: Any?, item: MenuEntry, resolver: Any?, index: Int)
}

class MenuModel(@JvmField val scope: MenuScope, @JvmField val items: List<MenuEntry>, @JvmField val handler: MenuHandler)

class MenuItemClickListener(
    private val owner: Any?,
    private val item: MenuEntry,
    private val resolver: Any?,
    private val handler: MenuHandler,
    private val index: Int,
) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        handler.onItem(owner, item, resolver, index)
        return true
    }
}
