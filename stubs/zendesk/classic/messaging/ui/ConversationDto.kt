// Stand-ins for Zendesk classic messaging's rendering state (not served): RetryPolicy is what one
// render shows (connection state, items, typing state, file URL resolver), ConversationDto the
// conversation's fixed properties, CellPropsFactory the spacing and the interaction type of an item.
package zendesk.classic.messaging.ui

import app.events.DateSource
import di.AgentItem
import di.ClickDispatcher
import di.ConversationEventSink
import di.EndUserItem
import di.MessagingItem
import zendesk.classic.messaging.AgentDetails
import zendesk.classic.messaging.ConnectionState

/** a: someone is typing, b: their AgentDetails (null for the default agent). */
class TypingState(@JvmField val a: Boolean, @JvmField val b: Any?)

class RetryPolicy(
    @JvmField val connectionState: ConnectionState,
    @JvmField val messagingItems: List<MessagingItem>?,
    @JvmField val typingState: TypingState?,
    @JvmField val fileUrlResolver: Any?
)

class AgentAvatarData

class ConversationDto(
    @JvmField val dateProvider: DateSource,
    @JvmField val cellPropsFactory: CellPropsFactory,
    @JvmField val eventSink: ConversationEventSink,
    @JvmField val clickDispatcher: ClickDispatcher,
    @JvmField val avatarData: AgentAvatarData?,
    @JvmField val stackedResponseOptions: Boolean
) {
    companion object {
        @JvmField val TYPING_INDICATOR_ID = "typing_indicator"
        @JvmField val DEFAULT_AGENT_DETAILS = AgentDetails("Agent", "", false)
    }
}

class MessagingCellPropsFactory {
    /** QUERY: the end user's items, RESPONSE: an agent's, NONE: the rest. */
    enum class InteractionType { QUERY, RESPONSE, NONE }
}

class CellPropsFactory(@JvmField val defaultSpacing: Int, @JvmField val groupSpacing: Int) {
    companion object {
        @JvmStatic
        fun getInteractionType(item: MessagingItem): MessagingCellPropsFactory.InteractionType = when (item) {
            is EndUserItem -> MessagingCellPropsFactory.InteractionType.QUERY
            is AgentItem -> MessagingCellPropsFactory.InteractionType.RESPONSE
            else -> MessagingCellPropsFactory.InteractionType.NONE
        }
    }
}

class ItemProps(@JvmField val labelVisibility: Int, @JvmField val bottomSpacing: Int, @JvmField val avatarVisibility: Int)

class TypingIndicatorItem(createdAt: java.util.Date, id: String, agentDetails: AgentDetails) : AgentItem(createdAt, id, agentDetails)
