/*
 * Lets an EventRequest collector accept SdkEvents by wrapping each one before forwarding it.
 */
package app.events

import kotlinx.coroutines.flow.FlowCollector

internal class EventWrappingCollector(private val collector: FlowCollector<EventRequest>) :
    FlowCollector<SdkEvent> {
    override suspend fun emit(value: SdkEvent) {
        collector.emit(EventRequest(value))
    }
}
