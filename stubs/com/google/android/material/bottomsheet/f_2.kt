// Stand-in for Material's shrunk sheet state-settling runnable (DeferredAction kind 19, name
// only): pending flag [b], behavior [e], target state [c].
package com.google.android.material.bottomsheet

class f_2(@JvmField val e: Any, @JvmField val c: Int) {
    @JvmField var b = false

    fun e(state: Int) {}
}
