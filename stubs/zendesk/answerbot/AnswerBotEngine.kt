// Stand-in for the classic Answer Bot engine (zendesk.answerbot.AnswerBotEngine, not served).
package zendesk.answerbot

import messaging.MessagingEngine

class AnswerBotEngine private constructor() : MessagingEngine {
    override val id = "answer_bot"

    companion object {
        @JvmStatic
        fun engine() = AnswerBotEngine()
    }
}
