package app.core

// EventBatch names the dispatcher's outcome store this way.
typealias EventSink = app.events.FlagStore
