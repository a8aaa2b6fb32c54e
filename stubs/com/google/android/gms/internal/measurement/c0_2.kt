// Stand-in for the measurement event engine (EES) under its shrunk name (MultiTask kind 3): a runs
// an event; c its run state (b the original event, c the edited one, d the created events).
package com.google.android.gms.internal.measurement

class c0_2 {
    @JvmField val c = State()

    @Throws(zzd::class)
    fun a(event: b_2): Boolean {
        c.b = event
        c.c = event
        return true
    }

    class State {
        @JvmField var b: Any? = null
        @JvmField var c: Any? = null
        @JvmField var d: Any? = ArrayList<b_2>()
    }
}
