// Stand-in for AppCompat's shrunk MenuItemHoverListener (m: enter, c: exit).
package androidx.appcompat.widget

import menu.MenuBuilder
import menu.MenuItemImpl

interface c2_2 {
    fun m(menuBuilder: MenuBuilder?, menuItem: MenuItemImpl?)
    fun c(menuBuilder: MenuBuilder?, menuItem: MenuItemImpl?)
}
