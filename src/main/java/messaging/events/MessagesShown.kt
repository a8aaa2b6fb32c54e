/*
 * Messaging event listing the messages shown in one conversation, with its own id and timestamp.
 */
package messaging.events

public data class MessagesShown(
    val id: String,
    val conversationId: String,
    val timestamp: Long,
    val messages: List<Message>
) : MessagingEvent()
