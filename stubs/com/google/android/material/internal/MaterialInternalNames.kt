// Stand-ins for Material's shrunk internal names TaggedWrapper uses (names only): h0_2 the insets
// listener with the initial padding (i0_2), c_2 a text-appearance font callback (m apply, i refresh).
package com.google.android.material.internal

import android.graphics.Typeface
import android.view.View
import androidx.core.view.g2_2

class i0_2(val start: Int = 0, val top: Int = 0, val end: Int = 0, val bottom: Int = 0) {
    /** Whether a fallback of this type is allowed (y's retry policy, name only). */
    fun a(type: Int): Boolean = false
}

interface h0_2 {
    fun g(view: View, insets: g2_2, initialPadding: i0_2): g2_2
}

class c_2 {
    var typeface: Typeface? = null

    fun m(typeface: Typeface): Boolean {
        val changed = this.typeface != typeface
        this.typeface = typeface
        return changed
    }

    fun i(force: Boolean) {}
}
