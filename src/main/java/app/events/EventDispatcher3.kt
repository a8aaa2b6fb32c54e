/*
 * Records events: recordEvent passes an EventInProcess to apiBenchmark.events.update, drops events
 * whose shouldSend is false, starts collection if none is running, then adds the event to
 * listeners.
 */
package app.events

import android.content.Context
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.cancellation.CancellationException

class EventDispatcher3 {
    val context: Context
    val listeners = CopyOnWriteArrayList<SdkEvent>()
    val apiBenchmark: FlagStore

    init {
        SharedEvents.INSTANCE
    }

    constructor(context: Context, flagStore: FlagStore) {
        this.context = context
        this.apiBenchmark = flagStore
    }

    suspend fun recordEvent(event: SdkEvent) {
        try {
            this.apiBenchmark.events.update(EventInProcess(event))
            if (!event.shouldSend()) {
                val name = event.eventType.toString()
                return
            }
            val job = event.collectionJob
            // Launching only when there is no job or the old one is finished avoids a second
            // collection for the same event.
            if (job == null || !job.isActive) {
                event.launchEvent(this.context)
            }
            val name2 = event.eventType.toString()
            this.listeners.add(event)
        } catch (t: Throwable) {
            // Cancellation is rethrown so the calling coroutine still cancels; other errors are
            // swallowed, and the event is not added.
            if (t is CancellationException) throw t
            t.message
        }
    }
}
