// Stand-in for the messaging SDK's typing-indicator cell rendering (shrunk names, not served):
// the rendering ([TypingMessage]) and its state ([TypingPayload]: the agent's avatar and the
// bubble colour).
package typing

data class TypingPayload(val avatarUrl: String? = null, val color: Int? = null)

data class TypingMessage(val state: TypingPayload = TypingPayload())
