/*
 * Holds the event stages, the event sources and an error listener, alongside a shared flow of
 * EventResult values; with a replay of one, a new collector first receives the latest result.
 */
package app.events

import app.sdk.StateListener
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableSharedFlow

class EventHub(
    private val eventApiBenchmark: EventStage,
    private val eventDispatcher: EventStage,
    private val eventSource: EventSource,
    private val batchEventSource: BatchEventSource,
    private val errorListener: StateListener
) {
    private val eventFlow = MutableSharedFlow<EventResult>(
        replay = 1
    )

    private var scope: kotlinx.coroutines.CoroutineScope? = null

    companion object {
        private val timeoutMillis = TimeUnit.SECONDS.toMillis(10)
    }
}
