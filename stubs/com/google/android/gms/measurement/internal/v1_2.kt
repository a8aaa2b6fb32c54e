// Stand-in for app measurement's event name tables under their shrunk name (MultiTask kind 3):
// g maps a name from one table to the other.
package com.google.android.gms.measurement.internal

class v1_2 {
    companion object {
        @JvmField val a = arrayOf<String>()
        @JvmField val c = arrayOf<String>()
        @JvmStatic fun g(name: String, from: Array<String>, to: Array<String>): String? = from.indexOf(name).takeIf { it >= 0 }?.let { to[it] }
    }
}
