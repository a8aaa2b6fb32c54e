// Stand-in for app measurement's runtime under its shrunk name (MultiTask measurement kinds): f
// logger, e settings, m properties, i utilities; h, e and f check a component is set up.
package com.google.android.gms.measurement.internal

class l1(@JvmField val f: p0_2, @JvmField val e: z0_2, @JvmField val m: l2_2, @JvmField val i: a4_2) {
    companion object {
        @JvmStatic fun h(logger: p0_2?) {}
        @JvmStatic fun e(component: Any?) {}
        @JvmStatic fun f(component: Any?) {}
    }
}
