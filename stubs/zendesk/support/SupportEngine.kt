// Stand-in for the classic Support SDK's chat engine (zendesk.support.SupportEngine, not served).
package zendesk.support

import messaging.MessagingEngine

class SupportEngine private constructor() : MessagingEngine {
    override val id = "support"

    companion object {
        @JvmStatic
        fun engine() = SupportEngine()
    }
}
