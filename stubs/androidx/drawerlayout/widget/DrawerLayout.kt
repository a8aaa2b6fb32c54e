// Stand-in for androidx's DrawerLayout with the shrunk members TaggedWrapper tag 0 calls (names
// only): k whether a view is a drawer, g its lock mode, b close it.
package androidx.drawerlayout.widget

import android.content.Context
import android.view.View
import android.widget.FrameLayout

class DrawerLayout(context: Context) : FrameLayout(context) {
    fun g(drawer: View): Int = 0

    fun b(drawer: View, animate: Boolean) {}

    companion object {
        @JvmStatic
        fun k(view: View): Boolean = false
    }
}
