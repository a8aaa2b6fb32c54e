package messaging.events

import zendesk.android.events.ConnectionStatus

/** The public messaging events that MessagingEventDispatcher builds and hands to the host's listener. */
public sealed class MessagingEvent

/** A message the user was shown, as MessagesShown reports it. */
public data class Message(val id: String)

public data class ArticleBrowserClicked(val id: String, val timestamp: Long, val data: ArticleBrowserClickedDetails) : MessagingEvent()
public data class ArticleClicked(val id: String, val timestamp: Long, val data: ArticleClickedDetails) : MessagingEvent()
public data class ConversationAgentAssigned(val id: String, val timestamp: Long, val data: ConversationAgentAssignedDetails) : MessagingEvent()
public data class ConversationExtensionDisplayed(val id: String, val timestamp: Long, val data: ConversationExtensionDisplayedDetails) : MessagingEvent()
public data class ConversationExtensionOpened(val id: String, val timestamp: Long, val data: ConversationExtensionOpenedDetails) : MessagingEvent()
public data class ConversationServedByAgent(val id: String, val timestamp: Long, val data: ConversationServedByAgentDetails) : MessagingEvent()
public data class ConversationWithAgentRequested(val id: String, val timestamp: Long, val data: ConversationWithAgentRequestedDetails) : MessagingEvent()
public data class ConversationOpened(val id: String, val conversationId: String?, val timestamp: Long) : MessagingEvent()
public data class ConversationStarted(val id: String, val conversationId: String, val timestamp: Long) : MessagingEvent()
public data class ConnectionStatusChanged(val connectionStatus: ConnectionStatus) : MessagingEvent()
public data class ConversationAgentInfoUpdated(val displayName: String) : MessagingEvent()
public data class UnreadMessageCountChanged(
    val id: String,
    val timestamp: Long,
    val data: ConversationUnreadCountChange,
    val totalUnreadMessagesCount: Int,
) : MessagingEvent()

public data class PostbackButtonDetails(val conversationId: String, val actionName: String)
public data class ProactiveMessageClickedDetails(val index: Int, val campaignId: String)
public data class ProactiveMessageDisplayedDetails(val index: Int, val campaignId: String)
