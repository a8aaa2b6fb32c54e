// Stand-in for androidsvg's shrunk renderer (SwitchFunction0 kind 4): a renderer is not rebuilt, so
// the canvas is left as it is.
package com.caverock.androidsvg

import android.graphics.Canvas

class d2_2(private val canvas: Canvas) {
    fun J(document: o2.Document, options: s_2) {}
}
