// Stand-in for the classic Chat engine (zendesk.chat.ChatEngine, not served).
package zendesk.chat

import messaging.MessagingEngine

class ChatEngine private constructor() : MessagingEngine {
    override val id = "chat"

    companion object {
        @JvmStatic
        fun engine() = ChatEngine()
    }
}
