// Stand-ins for AndroidX core's shrunk view names: b0_2 OnApplyWindowInsetsListener (o), g2_2
// WindowInsetsCompat (a bottom, b left, c right inset; TaggedWrapper's bottom-bar tag), b1_2
// ViewCompat's statics, n1_2 the cascading menu's delayed hover action.
package androidx.core.view

import android.view.View

interface b0_2 {
    fun o(view: View, windowInsetsCompat: g2_2): g2_2
}

open class g2_2(private val bottom: Int = 0, private val left: Int = 0, private val right: Int = 0) {
    fun a(): Int = bottom

    fun b(): Int = left

    fun c(): Int = right
}

object b1_2 {
    @JvmField
    val a: Any? = null
}

class n1_2(
    val owner: Any?, val entry: Any?, val item: Any?, val menu: Any?, val kind: Int, val flag: Boolean,
) : Runnable {
    override fun run() {}
}
