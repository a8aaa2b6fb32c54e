// Stand-ins for the web chat's typing-indicator pieces that MultiTask kind 0 (typing stopped)
// uses: the typing info's time, the chat event, the conversation it goes to, the indicator.
package app.di

import java.util.Date

class TypingInfo(@JvmField val timestamp: Long)

class ChatEvent(@JvmField val type: String, @JvmField val time: Date)

interface ConversationDto {
    fun onEvent(event: ChatEvent)
}

class TypingIndicator {
    @JvmField var active = false
}
