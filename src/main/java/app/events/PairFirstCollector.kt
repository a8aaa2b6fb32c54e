/*
 * Forwards only the first element of each emitted pair to the wrapped collector.
 */
package app.events

import kotlinx.coroutines.flow.FlowCollector

class PairFirstCollector<T2>(val collector: FlowCollector<T2>) : FlowCollector<Pair<T2, *>> {
    override suspend fun emit(value: Pair<T2, *>){
        collector.emit(value.first)
    }
}
