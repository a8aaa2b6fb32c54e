/*
 * Wraps one ProactiveMessage as a ProactiveMessageEvent. Equality and hashCode depend only on the
 * wrapped message, and an instance never equals an event of another class that holds the same
 * message.
 */
package app.lorlavex.model

import app.lorlavex.event.ProactiveMessageEvent

class NotificationHasBeenDisplayed(
    val proactiveMessage: ProactiveMessage
) : ProactiveMessageEvent() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationHasBeenDisplayed) return false
        if (proactiveMessage != other.proactiveMessage) return false
        return true
    }

    override fun hashCode(): Int {
        return proactiveMessage.hashCode()
    }

    override fun toString(): String {
        return "NotificationHasBeenDisplayed(proactiveMessage=$proactiveMessage)"
    }
}
