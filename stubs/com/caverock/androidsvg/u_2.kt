// Stand-in for androidsvg's shrunk box (SwitchFunction0 kind 4): left (b), top (c), right (c()),
// bottom (d()).
package com.caverock.androidsvg

class u_2(@JvmField val b: Float, @JvmField val c: Float, private val width: Float, private val height: Float) {
    fun c(): Float = b + width

    fun d(): Float = c + height
}
