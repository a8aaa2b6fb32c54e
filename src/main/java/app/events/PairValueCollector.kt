package app.events

import kotlinx.coroutines.flow.FlowCollector

/**
 * A FlowCollector that emits the second component of each incoming pair.
 */
class PairValueCollector(val delegate: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Anything that is not a Pair throws ClassCastException here.
        val pair = value as Pair<*, *>
        delegate.emit(pair.second)
    }
}
