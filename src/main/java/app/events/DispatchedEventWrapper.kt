/*
 * Outcome case marking an SdkEvent as dispatched. Equality and hash follow the wrapped event
 * alone, and it is never equal to a dropped wrapper of the same event.
 */
package app.events

class DispatchedEventWrapper(
    val aldabexEvent: SdkEvent
) : EventOutcome()
{
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DispatchedEventWrapper) return false

        if (aldabexEvent != other.aldabexEvent) return false

        return true
    }

    override fun hashCode(): Int = aldabexEvent.hashCode()

    override fun toString(): String {
        return "EventDispatched(aldabexEvent=$aldabexEvent)"
    }
}
