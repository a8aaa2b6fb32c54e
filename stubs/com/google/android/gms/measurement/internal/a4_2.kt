// Stand-in for app measurement's utilities under their shrunk name (MultiTask kind 8): A0 hands
// the app instance id to a receiver.
package com.google.android.gms.measurement.internal

class a4_2 {
    fun A0(instanceId: String?, receiver: com.google.android.gms.internal.measurement.k0_2) {}
}
