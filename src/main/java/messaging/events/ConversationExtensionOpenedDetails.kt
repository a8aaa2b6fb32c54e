/*
 * Pairs a conversation id with the URL of an opened extension.
 */
package messaging.events

public data class ConversationExtensionOpenedDetails(
    val conversationId: String,
    val url: String
)
