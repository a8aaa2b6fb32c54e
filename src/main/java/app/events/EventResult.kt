package app.events

/** What became of an event in the pipeline (EventHub's flow): in process, dispatched, dropped or failed. */
abstract class EventResult

/** An event's end in the pipeline: dispatched or dropped. */
abstract class EventOutcome : EventResult()

/** An active signal that EventDispatcher2 reported instead of buffering it. */
data class EventNotBuffered(val aldabexEvent: SdkEvent) : EventOutcome()

// EventHub names its parts by role; they are the classes EventManager holds under the same names.
typealias EventStage = FlagStore
typealias EventApiBenchmark = FlagStore
typealias EventSource = EventDispatcher
typealias BatchEventSource = EventDispatcher3

/** Publishes an event's outcome to the store's observers (EventBatch's dropped events). */
fun FlagStore.publish(outcome: EventResult) = events.setValue(outcome)
