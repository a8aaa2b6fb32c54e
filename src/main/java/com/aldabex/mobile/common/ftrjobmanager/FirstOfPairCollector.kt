/*
 * Sends only the first component of each Pair on to the downstream collector; a value that is not
 * a Pair makes the cast throw.
 */
package com.aldabex.mobile.common.ftrjobmanager

import kotlinx.coroutines.flow.FlowCollector

class FirstOfPairCollector(val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit((value as Pair<*, *>).first)
    }
}
