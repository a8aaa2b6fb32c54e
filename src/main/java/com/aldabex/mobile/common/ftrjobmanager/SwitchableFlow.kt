/*
 * A flow that reshapes upstream values when collected, chosen by mode: the first component of each
 * Pair, values tagged with an index, or values passed through unchanged.
 */
package com.aldabex.mobile.common.ftrjobmanager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SwitchableFlow(
    val upstream: Flow<Any?>,
    val mode: Int // 0 = first element of each pair, 1 = values paired with a running index, else values unchanged
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (mode) {
            0 -> {
                upstream.collect(FirstOfPairCollector(collector))
            }
            1 -> {
                // The index is local to each collect call, so each collector starts at 0: a, b
                // become (0, a), (1, b).
                var index = 0
                upstream.collect { value ->
                    collector.emit(index++ to value)
                }
            }
            else -> {
                upstream.collect { cur ->
                    collector.emit(cur)
                }
            }
        }
    }
}
