// Stand-in for app measurement's service binder under its shrunk name (MultiTask kinds 2 to 6):
// k the service.
package com.google.android.gms.measurement.internal

class r1_2(@JvmField val k: w3_2)
