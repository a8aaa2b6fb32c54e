// Stand-in for Material's SideSheetBehavior with the shrunk members DeferredAction's kind 19 uses
// (name only): drag helper [i], state [h], settle [f].
package com.google.android.material.sidesheet

import android.view.View

class SideSheetBehavior<V : View> {
    class DragHelper {
        fun isSettling(): Boolean = false
    }

    @JvmField var i: DragHelper? = null
    @JvmField var h = 0

    fun f(state: Int) {
        h = state
    }
}
