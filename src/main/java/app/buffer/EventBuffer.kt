package app.buffer

import app.events.FlagStore
import app.events.SdkEvent
import com.aldabex.mobile.fortersdk.Y2
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * The events waiting for the next send (EventDispatcher2 queues them, the flush drains them).
 * ClientInitTask builds it under the name BenchmarkHolder and hands it the event API's FlagStore.
 */
class EventBuffer(val kind: Int) {
    val queue = ConcurrentLinkedQueue<SdkEvent>()
    lateinit var flagStore: FlagStore

    companion object {
        /** Error events are sent at once (AldabexManager.sendEventToNetwork); the rest wait in the buffer. */
        fun isBufferable(event: SdkEvent): Boolean = event.eventType !== Y2.ERROR
    }
}
