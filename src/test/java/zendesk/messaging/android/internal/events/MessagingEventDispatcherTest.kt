package zendesk.messaging.android.internal.events

import messaging.events.ConnectionStatusChanged
import messaging.events.ConversationAgentInfoUpdated
import messaging.events.ConversationServedByAgentDetails
import messaging.events.ConversationUnreadCountChange
import messaging.events.MessagingEvent
import messaging.events.NewConversationButtonClickedDetails
import messaging.events.NotificationDisplayed
import messaging.events.SendMessageFailed
import org.junit.Assert.assertEquals
import org.junit.Test
import zendesk.android.events.AgentMessageSource
import zendesk.android.events.ConnectionStatus
import zendesk.android.events.NewConversationSource
import zendesk.conversationkit.android.AgentInfo
import zendesk.conversationkit.android.ConversationKit
import zendesk.conversationkit.android.ConversationKitEvent
import zendesk.conversationkit.android.d_2
import zendesk.conversationkit.android.f_2
import zendesk.conversationkit.android.w_2

/** Every handle call and every forwarded conversation-kit event reaches the registered listener. */
class MessagingEventDispatcherTest {
    @Test
    fun eachHandlerReachesTheListener() {
        val received = mutableListOf<MessagingEvent>()
        var kitListener: ((ConversationKitEvent) -> Unit)? = null
        val kit = object : ConversationKit {
            override fun g(listener: (ConversationKitEvent) -> Unit) { kitListener = listener }
        }
        val d = MessagingEventDispatcher({ received += it }, kit)
        d.handleArticleClickedBrowserEvent(url = "u")
        d.handleArticleClickedEvent(articleId = 1, articleTitle = "t")
        d.handleConversationAgentAssignedEvent(conversationId = "c")
        d.handleConversationExtensionDisplayedEvent(conversationId = "c", url = "u")
        d.handleConversationExtensionOpenedEvent(conversationId = "c", url = "u")
        d.handleConversationOpenedEvent("c")
        d.handleConversationServedByAgent(data = ConversationServedByAgentDetails("A", "a", AgentMessageSource.HUMAN, "c"))
        d.handleConversationStartedEvent("c")
        d.handleConversationWithAgentRequestedEvent(conversationId = "c")
        d.handleFieldValidationFailedEvent(emptyList())
        d.handleMessagesShownEvent(conversationId = "c", messages = listOf(messaging.events.Message("m")))
        d.handleMessagingClosedEvent()
        d.handleMessagingOpenedEvent()
        d.handleNewConversationButtonClicked(data = NewConversationButtonClickedDetails(NewConversationSource.CONVERSATION_LIST))
        d.handleNotificationDisplayedEvent("c", 12.5, id = "n", timestamp = 3)
        d.handleNotificationOpenedEvent("c")
        d.handlePostbackButtonClickedEvent(conversationId = "c", actionName = "a")
        d.handleProactiveMessageClickedEvent(index = 0, campaignId = "p")
        d.handleProactiveMessageDisplayedEvent(index = 0, campaignId = "p")
        d.handleUnreadMessageCountChanged(data = ConversationUnreadCountChange(2, "c", 1), totalUnreadMessagesCount = 2)
        kitListener!!(d_2(zendesk.conversationkit.android.ConnectionStatus.CONNECTED_REALTIME))
        kitListener!!(w_2(IllegalStateException("x")))
        kitListener!!(f_2(AgentInfo("Ann")))

        assertEquals(23, received.size)
        assertEquals(20, received.take(20).map { it::class }.toSet().size)
        assertEquals(12.5, (received[14] as NotificationDisplayed).data.messageReceivedTimestamp, 0.0)
        assertEquals(ConnectionStatusChanged(ConnectionStatus.CONNECTED_REALTIME), received[20])
        assert(received[21] is SendMessageFailed)
        assertEquals(ConversationAgentInfoUpdated("Ann"), received[22])
    }
}
