// Stands in for the shrunk name of kotlinx-coroutines' flow builders and operators (FlowKt).
package kotlinx.coroutines.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope

object j_2 {
    /** callbackFlow. */
    @JvmStatic
    fun <T> i(block: suspend ProducerScope<T>.() -> Unit): b_2<T> = b_2(block)

    /** launchIn. */
    @JvmStatic
    fun s(flow: Flow<*>, scope: CoroutineScope): Job = flow.launchIn(scope)

    /** distinctUntilChanged. */
    @JvmStatic
    fun <T> m(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()
}
