/*
 * Records which agent served a conversation: display name, id, message source and conversation id.
 */
package messaging.events

import zendesk.android.events.AgentMessageSource

public data class ConversationServedByAgentDetails(
    val agentDisplayName: String,
    val agentId: String,
    val agentMessageSource: AgentMessageSource,
    val conversationId: String
)
