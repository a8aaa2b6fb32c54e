// Stand-in for app measurement's sGTM backoff under its shrunk name (MultiTask kind 6): b retries,
// c next retry time, a() computes it.
package com.google.android.gms.measurement.internal

class v3_2(service: w3_2) {
    @JvmField var b = 0
    @JvmField var c = 0L
    fun a(): Long = System.currentTimeMillis() + (1L shl b) * 1000L
}
