package app.events

/** What became of an event in the pipeline (EventHub's flow): in process, dispatched, dropped or failed. */
abstract class EventResult

/** An event's end in the pipeline: dispatched or dropped. */
abstract class EventOutcome : EventResult()

// EventHub names its parts by role; they are the classes EventManager holds under the same names.
typealias EventStage = FlagStore
typealias EventSource = EventDispatcher
typealias BatchEventSource = EventDispatcher3
