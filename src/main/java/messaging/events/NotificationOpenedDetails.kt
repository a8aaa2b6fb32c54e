/*
 * Holds only the conversation id tied to an opened notification.
 */
package messaging.events

public data class NotificationOpenedDetails(
    val conversationId: String
)
