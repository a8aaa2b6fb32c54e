/*
 * Holds only the id of the conversation where an agent was requested.
 */
package messaging.events

public data class ConversationWithAgentRequestedDetails(
    val conversationId: String
)
