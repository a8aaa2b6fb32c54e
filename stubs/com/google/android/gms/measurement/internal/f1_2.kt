// Stand-in for app measurement's config under its shrunk name (MultiTask kind 3): k the event
// engines by app id.
package com.google.android.gms.measurement.internal

class f1_2 {
    @JvmField val k = Engines()

    class Engines {
        private val engines = HashMap<String, Any?>()
        fun c(appId: String): Any? = engines[appId]
    }
}
