// Stand-ins for the measurement event engine (EES) under its shrunk names, as MultiTask kind 3
// uses them: the engine, its event and state, its error, and the instance-id receiver.
package com.google.android.gms.internal.measurement

class zzd(message: String) : Exception(message)

/** An engine event: a name, d time, params. */
class b_2(@JvmField val a: String, @JvmField val d: Long, @JvmField val params: Map<*, *>)

/** The engine's run state: b the original event, c the edited one, d the created events. */
class EesState {
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
    @JvmField var d: Any? = ArrayList<b_2>()
}

class c0_2 {
    @JvmField val c = EesState()

    @Throws(zzd::class)
    fun a(event: b_2): Boolean {
        c.b = event
        c.c = event
        return true
    }
}

/** The receiver of an app instance id. */
class k0_2
