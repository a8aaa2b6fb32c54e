/*
 * Messaging event with id and timestamp, plus details of the displayed notification.
 */
package messaging.events

public data class NotificationDisplayed(
    val id: String,
    val timestamp: Long,
    val data: NotificationDisplayedDetails
) : MessagingEvent()
