// Stand-in for app measurement's job handler under its shrunk name (MultiTask kind 10): b its
// service.
package com.google.android.gms.measurement.internal

class f_2(@JvmField val b: Any?)
