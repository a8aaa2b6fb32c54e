/*
 * Turns messaging UI actions and ConversationKit events into MessagingEvent objects and hands each
 * one to a single dispatchEvent function supplied by the caller. The init block passes a handler
 * to the ConversationKit instance given to the constructor, so three kinds of ConversationKit
 * event are forwarded without any further calls. Every other method builds one event from its
 * arguments, passes it straight to dispatchEvent and returns that call's result. Most builders
 * fill in a random UUID id and a current timestamp when the caller omits them, so a call site
 * supplies only the event-specific data.
 */
package zendesk.messaging.android.internal.events

import java.util.Date
import java.util.UUID
import messaging.events.ArticleBrowserClicked
import messaging.events.ArticleBrowserClickedDetails
import messaging.events.ArticleClicked
import messaging.events.ArticleClickedDetails
import messaging.events.ConnectionStatusChanged
import messaging.events.ConversationAgentAssigned
import messaging.events.ConversationAgentAssignedDetails
import messaging.events.ConversationAgentInfoUpdated
import messaging.events.ConversationExtensionDisplayed
import messaging.events.ConversationExtensionDisplayedDetails
import messaging.events.ConversationExtensionOpened
import messaging.events.ConversationExtensionOpenedDetails
import messaging.events.ConversationOpened
import messaging.events.ConversationServedByAgent
import messaging.events.ConversationServedByAgentDetails
import messaging.events.ConversationStarted
import messaging.events.ConversationUnreadCountChange
import messaging.events.ConversationWithAgentRequested
import messaging.events.ConversationWithAgentRequestedDetails
import messaging.events.FieldValidationFailed
import messaging.events.Message
import messaging.events.MessagesShown
import messaging.events.MessagingClosed
import messaging.events.MessagingEvent
import messaging.events.MessagingOpened
import messaging.events.NewConversationButtonClicked
import messaging.events.NewConversationButtonClickedDetails
import messaging.events.NotificationDisplayed
import messaging.events.NotificationDisplayedDetails
import messaging.events.NotificationOpened
import messaging.events.NotificationOpenedDetails
import messaging.events.PostbackButtonClicked
import messaging.events.PostbackButtonDetails
import messaging.events.ProactiveMessageClicked
import messaging.events.ProactiveMessageClickedDetails
import messaging.events.ProactiveMessageDisplayed
import messaging.events.ProactiveMessageDisplayedDetails
import messaging.events.SendMessageFailed
import messaging.events.UnreadMessageCountChanged
import zendesk.android.events.ConnectionStatus
import zendesk.conversationkit.android.ConversationKit
import zendesk.conversationkit.android.ConversationKitEvent
import zendesk.conversationkit.android.d_2
import zendesk.conversationkit.android.f_2
import zendesk.conversationkit.android.w_2
import zendesk.core.android.internal.toUnixTimeStamp
import zendesk.messaging.android.internal.validation.ValidationError

/**
 * dispatchEvent is the only output of the class and every method reuses it; nothing here filters,
 * queues or de-duplicates events, so each handle call leads to exactly one dispatch. lorlaVex is a
 * plain constructor parameter: it is used only in init and is not kept as a field.
 */
internal class MessagingEventDispatcher(
    private val dispatchEvent: (MessagingEvent) -> Unit,
    lorlaVex: ConversationKit,
) {

    /**
     * Runs once per instance. The d_2 branch maps by enum name, so the name of lorlaVexEvent.a
     * must exactly match a ConnectionStatus constant, because valueOf throws
     * IllegalArgumentException on any unmatched name. Adding a constant to one enum but not the
     * other therefore breaks this branch. Events of any other type match no branch and are dropped
     * without a dispatch.
     */
    init {
        // Forwards the relevant ConversationKit events as messaging events.
        lorlaVex.g { lorlaVexEvent: ConversationKitEvent ->
            when (lorlaVexEvent) {
                is d_2 -> dispatchEvent(
                    ConnectionStatusChanged(
                        connectionStatus = ConnectionStatus.valueOf(
                            lorlaVexEvent.a.name
                        )
                    )
                )

                is w_2 -> dispatchEvent(SendMessageFailed(lorlaVexEvent.a))
                is f_2 -> dispatchEvent(
                    ConversationAgentInfoUpdated(
                        displayName = lorlaVexEvent.a.a
                    )
                )
            }
        }
    }

    /**
     * Like most builders below, id and timestamp come first with defaults, so callers must name
     * the rest, e.g. handleArticleClickedBrowserEvent(url = link). Kotlin evaluates the defaults
     * on each call, so two calls a moment apart get different UUIDs and timestamps.
     */
    internal fun handleArticleClickedBrowserEvent(
        id: String = UUID.randomUUID().toString(),
        timestamp: Long = toUnixTimeStamp(Date()),
        url: String,
    ) = dispatchEvent(
        ArticleBrowserClicked(
            id = id,
            timestamp = timestamp,
            data = ArticleBrowserClickedDetails(
                url = url
            )
        )
    )

    /**
     * articleId and articleTitle are copied unchanged into ArticleClickedDetails; no check is made
     * that the title is non-empty or the id positive.
     */
    internal fun handleArticleClickedEvent(
        id: String = UUID.randomUUID().toString(),
        timestamp: Long = toUnixTimeStamp(Date()),
        articleId: Long,
        articleTitle: String,
    ) = dispatchEvent(
        ArticleClicked(
            id = id,
            timestamp = timestamp,
            data = ArticleClickedDetails(
                articleId = articleId,
                articleTitle = articleTitle
            )
        )
    )

    /**
     * Has the same shape as handleConversationWithAgentRequestedEvent; the two differ only in the
     * event type they produce.
     */
    internal fun handleConversationAgentAssignedEvent(
        id: String = UUID.randomUUID().toString(),
        timestamp: Long = toUnixTimeStamp(Date()),
        conversationId: String,
    ) = dispatchEvent(
        ConversationAgentAssigned(
            id = id,
            timestamp = timestamp,
            data = ConversationAgentAssignedDetails(
                conversationId = conversationId
            )
        )
    )

    /**
     * Takes the same arguments as handleConversationExtensionOpenedEvent, so a call to the wrong
     * one still compiles; only the method name separates a displayed event from an opened one.
     */
    internal fun handleConversationExtensionDisplayedEvent(
        id: String = UUID.randomUUID().toString(),
        timestamp: Long = toUnixTimeStamp(Date()),
        conversationId: String,
        url: String,
    ) = dispatchEvent(
        ConversationExtensionDisplayed(
            id = id,
            timestamp = timestamp,
            data = ConversationExtensionDisplayedDetails(
                conversationId = conversationId,
                url = url
            )
        )
    )

    /**
     * Wraps conversationId and url in ConversationExtensionOpenedDetails unchanged.
     */
    internal fun handleConversationExtensionOpenedEvent(
        id: String = UUID.randomUUID().toString(),
        timestamp: Long = toUnixTimeStamp(Date()),
        conversationId: String,
        url: String,
    ) = dispatchEvent(
        ConversationExtensionOpened(
            id = id,
            timestamp = timestamp,
            data = ConversationExtensionOpenedDetails(
                conversationId = conversationId,
                url = url
            )
        )
    )

    /**
     * The parameter order differs here: conversationId comes first and may be null, which is
     * passed through as is, and timestamp precedes id. A positional call such as
     * handleConversationOpenedEvent(convId, ts) therefore lines up differently from builders where
     * id comes first, so named arguments are the safer choice.
     */
    internal fun handleConversationOpenedEvent(
        conversationId: String?,
        timestamp: Long = toUnixTimeStamp(Date()),
        id: String = UUID.randomUUID().toString(),
    ) = dispatchEvent(
        ConversationOpened(
            id = id,
            conversationId = conversationId,
            timestamp = timestamp
        )
    )

    /**
     * Takes a ready-made ConversationServedByAgentDetails, which the caller builds, rather than
     * raw fields, and wraps it with an id and timestamp.
     */
    internal fun handleConversationServedByAgent(
        id: String = UUID.randomUUID().toString(),
        timestamp: Long = toUnixTimeStamp(Date()),
        data: ConversationServedByAgentDetails,
    ) = dispatchEvent(
        ConversationServedByAgent(
            id = id,
            timestamp = timestamp,
            data = data
        )
    )

    /**
     * Uses the same order as handleConversationOpenedEvent, but conversationId is non-null here,
     * so an unknown id cannot be passed.
     */
    internal fun handleConversationStartedEvent(
        conversationId: String,
        timestamp: Long = toUnixTimeStamp(Date()),
        id: String = UUID.randomUUID().toString(),
    ) = dispatchEvent(
        ConversationStarted(
            id = id,
            conversationId = conversationId,
            timestamp = timestamp
        )
    )

    /**
     * Wraps the conversation id in ConversationWithAgentRequestedDetails.
     */
    internal fun handleConversationWithAgentRequestedEvent(
        id: String = UUID.randomUUID().toString(),
        timestamp: Long = toUnixTimeStamp(Date()),
        conversationId: String,
    ) = dispatchEvent(
        ConversationWithAgentRequested(
            id = id,
            timestamp = timestamp,
            data = ConversationWithAgentRequestedDetails(
                conversationId = conversationId
            )
        )
    )

    /**
     * The only builder that is public and carries no id or timestamp. The ValidationError list
     * goes straight into FieldValidationFailed, and an empty list still dispatches an event.
     */
    fun handleFieldValidationFailedEvent(result: List<ValidationError>) =
        dispatchEvent(
            FieldValidationFailed(
                errors = result
            )
        )

    /**
     * The messages list is handed on without any filtering, and the conversation id sits at the
     * top level of the event rather than in a details object.
     */
    internal fun handleMessagesShownEvent(
        id: String = UUID.randomUUID().toString(),
        timestamp: Long = toUnixTimeStamp(Date()),
        conversationId: String,
        messages: List<Message>,
    ) = dispatchEvent(
        MessagesShown(
            id = id,
            timestamp = timestamp,
            conversationId = conversationId,
            messages = messages
        )
    )

    /**
     * Has only id and timestamp, so handleMessagingClosedEvent() with no arguments dispatches a
     * closed event stamped with the current time.
     */
    internal fun handleMessagingClosedEvent(
        id: String = UUID.randomUUID().toString(),
        timestamp: Long = toUnixTimeStamp(Date()),
    ) = dispatchEvent(
        MessagingClosed(
            id = id,
            timestamp = timestamp
        )
    )

    /**
     * Mirrors handleMessagingClosedEvent; opened and closed events are not paired or checked for
     * order here.
     */
    internal fun handleMessagingOpenedEvent(
        id: String = UUID.randomUUID().toString(),
        timestamp: Long = toUnixTimeStamp(Date()),
    ) = dispatchEvent(
        MessagingOpened(
            id = id,
            timestamp = timestamp
        )
    )

    /**
     * Passes the caller-built details object through whole.
     */
    internal fun handleNewConversationButtonClicked(
        id: String = UUID.randomUUID().toString(),
        timestamp: Long = toUnixTimeStamp(Date()),
        data: NewConversationButtonClickedDetails,
    ) = dispatchEvent(
        NewConversationButtonClicked(
            id = id,
            timestamp = timestamp,
            data = data
        )
    )

    /**
     * value becomes messageReceivedTimestamp in the details, while timestamp, which defaults to
     * now, is the event's own time. For example, a message received earlier and a notification
     * shown later carry two different times. The required parameters come first, so
     * handleNotificationDisplayedEvent(convId, received) works positionally.
     */
    internal fun handleNotificationDisplayedEvent(
        conversationId: String,
        value: Double,
        id: String = UUID.randomUUID().toString(),
        timestamp: Long = toUnixTimeStamp(Date()),
    ) = dispatchEvent(
        NotificationDisplayed(
            id = id,
            timestamp = timestamp,
            data = NotificationDisplayedDetails(
                conversationId = conversationId,
                messageReceivedTimestamp = value
            )
        )
    )

    /**
     * conversationId comes first, so handleNotificationOpenedEvent(convId) is enough to dispatch
     * with a fresh id and the current time.
     */
    internal fun handleNotificationOpenedEvent(
        conversationId: String,
        id: String = UUID.randomUUID().toString(),
        timestamp: Long = toUnixTimeStamp(Date()),
    ) = dispatchEvent(
        NotificationOpened(
            id = id,
            timestamp = timestamp,
            data = NotificationOpenedDetails(
                conversationId = conversationId
            )
        )
    )

    /**
     * conversationId and actionName are copied as given into PostbackButtonDetails.
     */
    internal fun handlePostbackButtonClickedEvent(
        id: String = UUID.randomUUID().toString(),
        timestamp: Long = toUnixTimeStamp(Date()),
        conversationId: String,
        actionName: String,
    ) = dispatchEvent(
        PostbackButtonClicked(
            id = id,
            timestamp = timestamp,
            data = PostbackButtonDetails(
                conversationId = conversationId,
                actionName = actionName
            )
        )
    )

    /**
     * index and campaignId are not range-checked, so a negative or out-of-range index is
     * dispatched unchanged.
     */
    internal fun handleProactiveMessageClickedEvent(
        id: String = UUID.randomUUID().toString(),
        timestamp: Long = toUnixTimeStamp(Date()),
        index: Int,
        campaignId: String,
    ) = dispatchEvent(
        ProactiveMessageClicked(
            id = id,
            timestamp = timestamp,
            data = ProactiveMessageClickedDetails(
                index = index,
                campaignId = campaignId
            )
        )
    )

    /**
     * Takes the same arguments as handleProactiveMessageClickedEvent; only the event type tells a
     * display from a click.
     */
    internal fun handleProactiveMessageDisplayedEvent(
        id: String = UUID.randomUUID().toString(),
        timestamp: Long = toUnixTimeStamp(Date()),
        index: Int,
        campaignId: String,
    ) = dispatchEvent(
        ProactiveMessageDisplayed(
            id = id,
            timestamp = timestamp,
            data = ProactiveMessageDisplayedDetails(
                index = index,
                campaignId = campaignId
            )
        )
    )

    /**
     * Carries both the per-conversation change object and a separate total count. The two are not
     * cross-checked here, so the caller must keep them consistent.
     */
    internal fun handleUnreadMessageCountChanged(
        id: String = UUID.randomUUID().toString(),
        timestamp: Long = toUnixTimeStamp(Date()),
        data: ConversationUnreadCountChange,
        totalUnreadMessagesCount: Int,
    ) = dispatchEvent(
        UnreadMessageCountChanged(
            id = id,
            timestamp = timestamp,
            data = data,
            totalUnreadMessagesCount = totalUnreadMessagesCount
        )
    )
}
