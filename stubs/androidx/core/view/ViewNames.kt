// Stand-ins for AndroidX core's shrunk view names: b0_2 OnApplyWindowInsetsListener (o), g2_2
// WindowInsetsCompat, n1_2 the cascading menu's delayed hover action.
package androidx.core.view

import android.view.View

interface b0_2 {
    fun o(view: View, windowInsetsCompat: g2_2): g2_2
}

open class g2_2

class n1_2(
    val owner: Any?, val entry: Any?, val item: Any?, val menu: Any?, val kind: Int, val flag: Boolean,
) : Runnable {
    override fun run() {}
}
