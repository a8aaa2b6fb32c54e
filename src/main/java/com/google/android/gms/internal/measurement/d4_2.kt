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

    /** The pointer changes of an event (TaggedWrapper's conversion): [c] the changes, [d] the event. */
    constructor(changes: Any?, event: Any?) : this(0) {
        c = changes
        d = event
    }
}
