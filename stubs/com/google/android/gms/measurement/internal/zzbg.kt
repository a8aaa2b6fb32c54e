// Stand-in for app measurement's event parcel (MultiTask kinds 3 and 4): a name, b params,
// c origin, d time.
package com.google.android.gms.measurement.internal

class zzbg(@JvmField val a: String, @JvmField val b: zzbe?, @JvmField val c: String?, @JvmField val d: Long)
