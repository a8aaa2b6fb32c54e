// Stand-in for app measurement's service connection under its shrunk name (MultiTask kinds 7 to
// 9): b the runtime, e the client once connected.
package com.google.android.gms.measurement.internal

class e3_2(@JvmField val b: Any?) {
    @JvmField var e: c0_2? = null
    fun e0() {}
}
