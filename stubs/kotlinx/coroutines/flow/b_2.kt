// Stands in for the shrunk name of kotlinx-coroutines' CallbackFlowBuilder (what callbackFlow returns).
package kotlinx.coroutines.flow

import kotlinx.coroutines.channels.ProducerScope

class b_2<T>(block: suspend ProducerScope<T>.() -> Unit) : Flow<T> by callbackFlow(block)
