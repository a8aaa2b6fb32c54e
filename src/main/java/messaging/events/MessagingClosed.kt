/*
 * Messaging event that carries just an id and a timestamp for the close.
 */
package messaging.events

public data class MessagingClosed(
    val id: String,
    val timestamp: Long
) : MessagingEvent()
