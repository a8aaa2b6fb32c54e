// Stand-in for app measurement's app metadata parcel (MultiTask measurement kinds): a app id,
// b app name.
package com.google.android.gms.measurement.internal

class zzr(@JvmField val a: String?, @JvmField val b: String?)
