// Stand-in for Material's AppBarLayout with the shrunk members TaggedWrapper's insets tag reads
// (names only): g the last insets, v the status-bar foreground.
package com.google.android.material.appbar

import android.content.Context
import android.widget.LinearLayout
import androidx.core.view.g2_2

class AppBarLayout(context: Context) : LinearLayout(context) {
    @JvmField
    var g: g2_2? = null

    @JvmField
    var v: Any? = null

    fun getTopInset(): Int = 0
}
