// Stand-in for app measurement's logger under its shrunk name (MultiTask measurement kinds):
// g error, j warning, l, m and o info levels; Google Analytics is not part of the app.
package com.google.android.gms.measurement.internal

class p0_2 {
    @JvmField val g = Level()
    @JvmField val j = Level()
    @JvmField val l = Level()
    @JvmField val m = Level()
    @JvmField val o = Level()

    /** One level: a message, with one to three values. */
    class Level {
        fun a(message: String) {}
        fun b(value: Any?, message: String) {}
        fun c(message: String, first: Any?, second: Any?) {}
        fun d(message: String, first: Any?, second: Any?, third: Any?) {}
    }
}
