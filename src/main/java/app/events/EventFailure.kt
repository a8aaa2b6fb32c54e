/*
 * Failure outcome of an event: the thrown error and whether it is fatal.
 */
package app.events

data class EventFailure(
    val error: Throwable,
    val isFatal: Boolean
) : EventResult()
