/*
 * Collector adapter that drops the first element of each Pair and emits only the second.
 */
package app.events

import kotlinx.coroutines.flow.FlowCollector
import kotlin.Pair

class PairSecondCollector<T1, T2>(private val collector: FlowCollector<T2>) :
    FlowCollector<Pair<T1, T2>> {
    override suspend fun emit(value: Pair<T1, T2>) {
        collector.emit(value.second)
    }
}
