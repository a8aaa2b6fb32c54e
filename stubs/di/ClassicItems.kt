// Stand-ins for Zendesk classic messaging's conversation items (not served) under the names
// MessagingView imports: end-user and agent items, option data, the event sink and the click
// dispatcher whose clock stamps the events it sends.
package di

import app.events.DateSource
import app.events.EventListener
import app.events.OptionsMessage
import app.events.ResponseOption
import java.util.Date
import zendesk.classic.messaging.AgentDetails

abstract class MessagingItem(@JvmField val timestamp: Date, @JvmField val id: String)

abstract class EndUserItem(timestamp: Date, id: String, @JvmField val status: Any?) : MessagingItem(timestamp, id)

class EndUserMessageItem(timestamp: Date, id: String, status: Any?, @JvmField val message: String) :
    EndUserItem(timestamp, id, status)

open class EndUserFileItem(
    timestamp: Date, id: String, status: Any?, @JvmField val attachment: Any?, @JvmField val failureReason: Any?
) : EndUserItem(timestamp, id, status)

class EndUserImageItem(timestamp: Date, id: String, status: Any?, attachment: Any?, failureReason: Any?) :
    EndUserFileItem(timestamp, id, status, attachment, failureReason)

open class AgentItem(timestamp: Date, id: String, @JvmField val agentDetails: AgentDetails) : MessagingItem(timestamp, id)

class AgentPlaceholderItem(timestamp: Date, id: String, agentDetails: AgentDetails) : AgentItem(timestamp, id, agentDetails)

class AgentMessageItem(timestamp: Date, id: String, agentDetails: AgentDetails, @JvmField val message: String) :
    AgentItem(timestamp, id, agentDetails)

class AgentImageItem(timestamp: Date, id: String, agentDetails: AgentDetails, @JvmField val attachment: Any?) :
    AgentItem(timestamp, id, agentDetails)

class AgentFileItem(timestamp: Date, id: String, agentDetails: AgentDetails, @JvmField val attachment: Any?) :
    AgentItem(timestamp, id, agentDetails)

class ActionOptionData(@JvmField val text: String)

class ActionLinkData(@JvmField val text: String, @JvmField val url: String)

class ActionOptionsItem(
    timestamp: Date, id: String, agentDetails: AgentDetails, @JvmField val message: String,
    @JvmField val actionOptions: List<ActionOptionData>, @JvmField val enabled: Boolean
) : AgentItem(timestamp, id, agentDetails)

class ActionOptionsLinkItem(
    timestamp: Date, id: String, agentDetails: AgentDetails, @JvmField val message: String,
    @JvmField val actionLinks: List<ActionLinkData>
) : AgentItem(timestamp, id, agentDetails)

class ResponseOptionsItem(timestamp: Date, id: String, @JvmField val options: List<ResponseOption>) :
    MessagingItem(timestamp, id), OptionsMessage

class SystemMessageItem(timestamp: Date, id: String, @JvmField val message: String) : MessagingItem(timestamp, id)

interface ConversationEventSink : EventListener

/** Stamps the events the conversation's cells send with the current time. */
open class ClickDispatcher : DateSource {
    override val timestamp: Long get() = System.currentTimeMillis()
    val value: Long get() = timestamp
}

/** kind 7: typing in the input box keeps the list's end in sight. */
class LayoutTracker(private val tracker: androidx.compose.foundation.lazy.layout.u0_2, kind: Int) : Runnable {
    override fun run() = tracker.keepAtEnd()
}
