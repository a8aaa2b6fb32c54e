// Stand-in for app measurement's properties under their shrunk name (MultiTask kinds 7 and 8): h
// the app instance id.
package com.google.android.gms.measurement.internal

import java.util.concurrent.atomic.AtomicReference

class l2_2 {
    @JvmField val h = AtomicReference<String?>()
}
