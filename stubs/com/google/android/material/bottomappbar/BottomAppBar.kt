// Stand-in for Material's BottomAppBar with the shrunk members TaggedWrapper's insets tag reads
// (names only): which insets it tracks (B1 bottom, C1 left, D1 right), their values, its animators.
package com.google.android.material.bottomappbar

import android.animation.Animator
import android.content.Context
import android.widget.FrameLayout

class BottomAppBar(context: Context) : FrameLayout(context) {
    @JvmField var B1 = false
    @JvmField var C1 = false
    @JvmField var D1 = false
    @JvmField var H1 = 0
    @JvmField var I1 = 0
    @JvmField var J1 = 0
    @JvmField var r1: Animator? = null
    @JvmField var s1: Animator? = null

    fun I() {}

    fun J() {}
}
