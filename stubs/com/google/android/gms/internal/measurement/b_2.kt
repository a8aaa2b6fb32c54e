// Stand-in for the measurement event engine's (EES) event under its shrunk name (MultiTask kind
// 3): a name, d time, params.
package com.google.android.gms.internal.measurement

class b_2(@JvmField val a: String, @JvmField val d: Long, @JvmField val params: Map<*, *>)
