/*
 * Passes events on only while the wall clock is before collectStrategy's deadlineMillis; from then
 * on every event, including one exactly at the deadline, is dropped.
 */
package app.events

import kotlinx.coroutines.flow.FlowCollector

class ThrottleFilter(
    val collector: FlowCollector<Any?>,
    val throttle: GestureFlowListener
) : FlowCollector<Any?> {

    override suspend fun emit(event: Any?) {
        val touchEvent = event as TouchEventWrapper?

        val throttler = throttle.collectStrategy
        if (System.currentTimeMillis() >= throttler.deadlineMillis) return
        collector.emit(event)
    }
}
