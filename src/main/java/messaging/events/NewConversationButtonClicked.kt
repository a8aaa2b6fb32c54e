/*
 * Messaging event with id and timestamp, plus details naming the new-conversation source.
 */
package messaging.events

public data class NewConversationButtonClicked(
    val id: String,
    val timestamp: Long,
    val data: NewConversationButtonClickedDetails
) : MessagingEvent()
