package app.events

import android.content.Context
import app.buffer.EventBuffer
import com.aldabex.mobile.fortersdk.ConfigKey
import java.util.Objects

/**
 * Marks an event as in process, runs its collection, then queues it in the buffer when the buffer
 * has room.
 */
class EventDispatcher2(
    val context: Context,
    val eventBuffer: EventBuffer,
    val eventBus: FlagStore
) {
    suspend fun dispatch(event: SdkEvent): Boolean {
        // The in-process flag is set before any check, so observers see every event, including
        // ones that shouldSend rejects.
        eventBus.events.setValue(EventInProcess(event))
        // 1. Skip events that should not be sent
        if (!event.shouldSend()) {
            return false
        }
        // 2. Collect the event's data before it is buffered
        event.launchEvent(context)
        // Waits for collection to finish so a queued event already carries its data.
        event.joinCollection()
        // 3. Buffering: queue the event while the buffer has room
        try {
            if (AldabexManager.INSTANCE.isReady() && EventBuffer.isBufferable(event)) {
                val config = synchronized(AldabexManager.INSTANCE) { AldabexManager.INSTANCE.configSnapshot }
                if (config != null) {
                    val queue = eventBuffer.queue
                    // When the queue is full the event is dropped without notice, and dispatch
                    // still returns true.
                    if (queue.size < config.properties.getInt(ConfigKey.BUFFER_MAX_EVENTS)) {
                        if (config.properties.getBoolean(ConfigKey.CACHE_EVENTS) && event is SignalSource) {
                            // Active signals are reported instead of being queued
                            if (event.isActive) {
                                eventBuffer.flagStore.events.setValue(EventNotBuffered(event))
                            } else {
                                EventFilter2.isEnabled(event)
                                Objects.toString(event.eventType)
                                queue.add(event)
                            }
                        } else {
                            Objects.toString(event.eventType)
                            queue.add(event)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Failures while buffering are ignored
        }
        // True for every event that passed shouldSend, whether it was queued, reported or dropped.
        return true
    }
}
