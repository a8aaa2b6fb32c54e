// Stand-in for app measurement's user property parcel (MultiTask kind 5): b name, e() value.
package com.google.android.gms.measurement.internal

class zzpk(@JvmField val b: String, private val value: Any?) {
    fun e(): Any? = value
}
