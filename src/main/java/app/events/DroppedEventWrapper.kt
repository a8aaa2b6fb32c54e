/*
 * Outcome case marking an SdkEvent as dropped. Equality and hash depend only on the wrapped event,
 * so it never matches a dispatched wrapper.
 */
package app.events

class DroppedEventWrapper(
    val aldabexEvent: SdkEvent
) : EventOutcome()
{
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DroppedEventWrapper) return false

        if (aldabexEvent != other.aldabexEvent) return false

        return true
    }

    override fun hashCode(): Int = aldabexEvent.hashCode()

    override fun toString(): String {
        return "EventDropped(aldabexEvent=$aldabexEvent)"
    }
}
