/*
 * Wraps a no-argument block so it can be stored and run later through invoke.
 */
package com.aldabex.mobile.common

class InvokeBlockLambda(private val block: () -> Unit) {
    fun invoke() {
        block()
    }
}
