package app.events

import android.content.Context
import kotlinx.coroutines.flow.MutableSharedFlow

class EventDispatcher(private val context: Context, val eventApiBenchmark: FlagStore) {
    init {
        instance = this
    }

    /** Where the outcome of an event (e.g. a dropped one) is published. */
    val sink: FlagStore get() = eventApiBenchmark

    companion object {
        @Volatile
        private var instance: EventDispatcher? = null

        /** The dispatcher ClientInitTask made last. */
        fun getInstance(): EventDispatcher = instance!!
    }

    /**
     * Replays the latest event to each new collector.
     */
    val eventFlow = MutableSharedFlow<SdkEvent>(1, 0)

    // Failures while dispatching are swallowed.
    suspend fun dispatch(event: SdkEvent) {
        // Any exception ends dispatch quietly, and the event is then not emitted.
        runCatching {
            // Set before the version check, so unsupported events are still marked as in process.
            eventApiBenchmark.events.update(EventInProcess(event))
            if (!event.isSupportedVersion) {
                return@runCatching
            }
            val collectionJob = event.collectionJob
            // A running collection job is not restarted; the event is emitted right away.
            if (collectionJob != null && collectionJob.isActive) {
                eventFlow.emit(event)
            } else {
                event.launchEvent(context)
                eventFlow.emit(event)
            }
        }.exceptionOrNull()?.message
    }
}
