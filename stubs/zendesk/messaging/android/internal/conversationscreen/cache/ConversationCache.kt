// Stand-in for the messaging SDK's conversation-screen cache, which this slice does not hold: the
// static default callbacks that ServiceFactory kinds 14 and 15 run (they do nothing).
package zendesk.messaging.android.internal.conversationscreen.cache

class MessagingUIPersistence {
    companion object {
        fun a() = Unit
    }
}

class StoredForm {
    companion object {
        fun a() = Unit
    }
}
