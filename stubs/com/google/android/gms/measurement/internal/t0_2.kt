// Stand-in for app measurement's parameter utilities under their shrunk name (MultiTask kind 3):
// I0 a bundle as a map, V an engine event as an event parcel.
package com.google.android.gms.measurement.internal

import android.os.Bundle

class t0_2 {
    companion object {
        @JvmStatic fun I0(bundle: Bundle, all: Boolean): HashMap<String, Any?> = HashMap<String, Any?>().apply { bundle.keySet().forEach { put(it, bundle.get(it)) } }
        @JvmStatic fun V(event: com.google.android.gms.internal.measurement.b_2): zzbg = zzbg(event.a, zzbe(Bundle()), "app", event.d)
    }
}
