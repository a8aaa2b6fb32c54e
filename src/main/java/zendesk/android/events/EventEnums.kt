package zendesk.android.events

/** Who wrote the message that shows the conversation is served by an agent. */
public enum class AgentMessageSource { HUMAN, AI }

/** Where the user started a new conversation from. */
public enum class NewConversationSource { CONVERSATION_LIST, CONVERSATION_SCREEN }

/** The realtime connection's state, named as conversationkit's ConnectionStatus. */
public enum class ConnectionStatus { CONNECTING_REALTIME, CONNECTED_REALTIME, DISCONNECTED, CONNECTED }
