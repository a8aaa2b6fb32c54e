// Stand-in for Material's NavigationBarView, with the shrunk listener field navigation/i_2 reads.
package com.google.android.material.navigation

import android.content.Context
import android.widget.FrameLayout

open class NavigationBarView(context: Context) : FrameLayout(context) {
    companion object {
        @JvmField var e: Any? = null
    }
}
