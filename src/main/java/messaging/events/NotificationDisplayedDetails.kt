/*
 * Conversation id plus message-received time, held as a Double rather than a Long.
 */
package messaging.events

public data class NotificationDisplayedDetails(
    val conversationId: String,
    val messageReceivedTimestamp: Double
)
