// Stand-ins for AppCompat's shrunk menu internals that navigation/i_2's menu roles pass through:
// the menu, its item, the cascading popup (handler, shown menus) and a shown menu's entry.
package menu

import android.os.Handler
import android.os.Looper
import android.view.MenuItem

open class MenuBuilder

open class MenuItemImpl

class MenuEntry(@JvmField val menu: MenuBuilder?)

open class MenuPopup {
    @JvmField val handler = Handler(Looper.getMainLooper())
    @JvmField val menuInfos: MutableList<Any?> = mutableListOf()
}

interface MenuCallback {
    fun onTabReselected(menu: MenuBuilder?)
    fun onNavigationItemSelected(menuBuilder: MenuBuilder?, menuItem: MenuItem?): Boolean
}
