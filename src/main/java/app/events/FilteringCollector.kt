/*
 * Forwards only EventRequest values that are not yet handled and whose event is not sdkDisabled;
 * any other type fails the cast.
 */
package app.events

import kotlinx.coroutines.flow.FlowCollector

class FilteringCollector(
    val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(event: Any?) {
        if ((event as EventRequest).handled || event.event.sdkDisabled)
            return
        collector.emit(event)
    }
}
