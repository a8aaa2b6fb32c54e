// Stand-in for app measurement's batch upload status parcel (MultiTask kinds 6 and 9): a row id,
// b result code, c signal row id.
package com.google.android.gms.measurement.internal

class zzaf(@JvmField val a: Long, @JvmField val b: Int, @JvmField val c: Long)
