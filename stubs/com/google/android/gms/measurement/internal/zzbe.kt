// Stand-in for app measurement's event params parcel (MultiTask kind 3): a the bundle, B0 a copy.
package com.google.android.gms.measurement.internal

import android.os.Bundle

class zzbe(@JvmField val a: Bundle) {
    fun B0(): Bundle = Bundle(a)
}
