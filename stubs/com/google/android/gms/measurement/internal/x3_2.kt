// Stand-in for app measurement's queued upload batch under its shrunk name (MultiTask kind 6):
// c its destination.
package com.google.android.gms.measurement.internal

class x3_2(@JvmField val c: String)
