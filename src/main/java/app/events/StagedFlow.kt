package app.events

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * One stage of an SDK collector's flow chain: kind 2 lets only successful engine statuses through
 * (SuccessFilterCollector); other kinds pass values on unchanged.
 */
class StagedFlow(private val upstream: Flow<*>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val downstream = if (kind == 2) SuccessFilterCollector(collector) else collector
        upstream.collect { downstream.emit(it) }
    }
}

// MdnsDiscoveryController names the stage this way.
typealias FlowOperator = StagedFlow
