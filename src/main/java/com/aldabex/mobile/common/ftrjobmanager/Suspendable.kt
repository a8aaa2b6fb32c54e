package com.aldabex.mobile.common.ftrjobmanager

/**
 * Wraps either a plain or a suspending job block
 */
internal class Suspendable {
    // 0 for a plain block, 1 for a suspending block
    private val kind: Int
    /**
     * One field holds both lambda kinds. kind records which cast invoke may apply.
     */
    private val block: Function<Any?>

    constructor(block: () -> Any?) {
        kind = 0
        this.block = block
    }

    constructor(block: suspend () -> Any?) {
        kind = 1
        this.block = block
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun invoke(): Any? {
        return when (kind) {
            // The cast must match the constructor used, so kind and block are only set together.
            0 -> (block as () -> Any?).invoke()
            else -> (block as suspend () -> Any?).invoke()
        }
    }
}
