package androidx.compose.material3.internal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Stand-in for a shrunk merged flow operator (`i0_2(upstream, owner, kind)`): EventManager watches
 * the SDK configuration through it. It hands each upstream value on unchanged.
 */
class i0_2(private val upstream: Flow<*>, private val owner: Any?, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { collector.emit(it) }
    }
}
