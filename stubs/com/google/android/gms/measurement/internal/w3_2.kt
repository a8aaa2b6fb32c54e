// Stand-in for app measurement's service under its shrunk name (MultiTask measurement kinds): its
// config (a), utilities (g), store (c) and backoffs (I), and the calls the kinds make.
package com.google.android.gms.measurement.internal

class w3_2(@JvmField val a: f1_2, @JvmField val g: t0_2, @JvmField val c: k_2) {
    @JvmField val I = HashMap<String, v3_2>()
    private val logger = p0_2()
    fun A() {}
    fun g(): p0_2 = logger
    fun n(): Worker = Worker()
    fun k0() {}
    fun r(appId: String) {}
    fun e(event: zzbg, app: zzr) {}
    fun c(event: zzbg, appId: String) {}
    fun X(property: zzah, app: zzr) {}
    fun Y(property: zzah, app: zzr) {}
    fun U(property: zzpk, app: zzr) {}
    fun V(name: String, app: zzr) {}

    /** The worker thread: R checks the caller runs on it. */
    class Worker {
        fun R() {}
    }

    companion object {
        @JvmStatic fun S(value: Any?) {}
    }
}
