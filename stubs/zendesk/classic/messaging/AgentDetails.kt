// Stand-ins for Zendesk classic messaging's agent details and connection states (not served).
package zendesk.classic.messaging

class AgentDetails(val agentName: String, val agentId: String, val isBot: Boolean)

/** MessagingView switches on the ordinals: 2 reconnecting, 3 failed (retry shown), 5 failed, others hide the banner. */
enum class ConnectionState { DISCONNECTED, CONNECTED, RECONNECTING, FAILED, CONNECTING, UNREACHABLE }
