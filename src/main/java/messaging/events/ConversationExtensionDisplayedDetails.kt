/*
 * Pairs a conversation id with the URL of a displayed extension.
 */
package messaging.events

public data class ConversationExtensionDisplayedDetails(
    val conversationId: String,
    val url: String
)
