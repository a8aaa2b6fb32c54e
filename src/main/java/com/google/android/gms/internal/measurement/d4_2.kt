package com.google.android.gms.internal.measurement

/**
 * The shrunk connection-banner builder: [b] the visible flag, [c] the click callback, [d] the
 * banner state.
 */
class d4_2(@JvmField val kind: Int) {
    @JvmField
    var b: Boolean = false

    @JvmField
    var c: Any? = null

    @JvmField
    var d: Any? = null
}
