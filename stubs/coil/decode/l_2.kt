// Stand-in for coil's shrunk shared paint (SwitchFunction0 kind 2): a filtering paint (a).
package coil.decode

import android.graphics.Paint

object l_2 {
    @JvmField
    val a = Paint(Paint.FILTER_BITMAP_FLAG)
}
