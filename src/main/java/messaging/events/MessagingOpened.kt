/*
 * Messaging event that carries just an id and a timestamp for the open.
 */
package messaging.events

public data class MessagingOpened(
    val id: String,
    val timestamp: Long
) : MessagingEvent()
