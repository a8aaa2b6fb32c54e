package messaging.events

/**
 * @param unreadCountInConversation unread message count in the conversation.
 * @param totalUnreadMessagesCount total unread message count within all conversations.
 */
public data class ConversationUnreadCountChange(
    val totalUnreadMessagesCount: Int,
    val conversationId: String,
    val unreadCountInConversation: Int
)
