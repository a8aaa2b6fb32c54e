package com.google.firebase.sessions.settings

/**
 * The shrunk rendering builder the receipt and item renderings are built from: [b] holds the state.
 * [kind] tells which rendering it builds; [a] is what a caller hands in with it.
 */
class b_2(@JvmField val a: Any?, @JvmField val kind: Int) {
    constructor(kind: Int) : this(null, kind)

    @JvmField
    var b: Any? = null

    /** The state it holds. */
    fun m(): Any? = b
}
