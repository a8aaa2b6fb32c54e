// Stand-in for app measurement's conditional user property parcel (MultiTask kind 2): c the
// property.
package com.google.android.gms.measurement.internal

class zzah(@JvmField val c: zzpk)
