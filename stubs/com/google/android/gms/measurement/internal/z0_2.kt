// Stand-in for app measurement's settings under their shrunk name (MultiTask kinds 7 and 8): Y()
// the consent, h the stored app instance id.
package com.google.android.gms.measurement.internal

class z0_2 {
    @JvmField val h = Stored()
    fun Y(): Consent = Consent()

    class Consent {
        fun i(type: zzjj): Boolean = false
    }

    class Stored {
        @JvmField var value: String? = null
        fun m(value: String?) { this.value = value }
    }
}
