// Stands in for the shrunk name of kotlinx-coroutines' onEach operator (kind 1): each value is handed
// to the action, then passed on.
package kotlinx.coroutines.flow

class l0_2<T>(private val upstream: Flow<T>, private val action: suspend (T) -> Unit, private val kind: Int) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect {
            action(it)
            collector.emit(it)
        }
    }
}
