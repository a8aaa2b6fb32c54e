/*
 * Messaging event with id and timestamp, plus the opened notification's conversation details.
 */
package messaging.events

public data class NotificationOpened(
    val id: String,
    val timestamp: Long,
    val data: NotificationOpenedDetails
) : MessagingEvent()
