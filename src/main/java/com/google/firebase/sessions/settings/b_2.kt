package com.google.firebase.sessions.settings

/**
 * The shrunk rendering builder the receipt and item renderings are built from: [b] holds the state.
 * [kind] tells which rendering it builds; [a] is what a caller hands in with it.
 */
class b_2(@JvmField val a: Any?, @JvmField val kind: Int) {
    constructor(kind: Int) : this(null, kind)

    /** A receipt rendering's builder (kind 8) starts with the default receipt state. */
    @JvmField
    var b: Any? = if (kind == 8) app.receipt.MessageReceiptState() else null

    /** The state it holds. */
    fun m(): Any? = b
}
