/*
 * Holds only the conversation id for an agent-assignment event payload.
 */
package messaging.events

public data class ConversationAgentAssignedDetails(
    val conversationId: String
)
