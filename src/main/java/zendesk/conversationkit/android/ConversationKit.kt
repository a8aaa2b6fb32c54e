package zendesk.conversationkit.android

/** The conversation SDK's entry point as the messaging UI uses it: `g` adds an event listener. */
interface ConversationKit {
    fun g(listener: (ConversationKitEvent) -> Unit)
}

/** Events the conversation SDK reports. */
sealed class ConversationKitEvent

/** The realtime connection's status changed. */
class d_2(val a: ConnectionStatus) : ConversationKitEvent()

/** Sending a message failed. */
class w_2(val a: Throwable) : ConversationKitEvent()

/** The agent's info changed; `a.a` is the agent's display name. */
class f_2(val a: AgentInfo) : ConversationKitEvent()

class AgentInfo(val a: String)

/** The realtime connection's status. */
enum class ConnectionStatus { CONNECTING_REALTIME, CONNECTED_REALTIME, DISCONNECTED, CONNECTED }
