// Stand-ins for androidx.core's shrunk window-insets names (TaggedWrapper's app-bar and bottom-bar
// tags, names only): g2_2 insets (a bottom, b left, c right), b0_2 their listener, b1_2 ViewCompat's
// statics.
package androidx.core.view

import android.view.View

class g2_2(private val bottom: Int = 0, private val left: Int = 0, private val right: Int = 0) {
    fun a(): Int = bottom

    fun b(): Int = left

    fun c(): Int = right
}

interface b0_2 {
    fun o(view: View, insets: g2_2): g2_2
}

object b1_2 {
    @JvmField
    val a: Any? = null
}
