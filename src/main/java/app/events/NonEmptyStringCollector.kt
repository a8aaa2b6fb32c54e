/*
 * Flow collector that passes strings downstream and silently drops empty ones.
 */
package app.events

import kotlinx.coroutines.flow.FlowCollector

class NonEmptyStringCollector(
    val downstream: FlowCollector<String>
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        if (value.isNotEmpty())
            downstream.emit(value)
    }
}
