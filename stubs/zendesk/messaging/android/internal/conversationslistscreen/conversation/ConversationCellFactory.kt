// Stand-in for the messaging SDK's conversation cell factory (DispatchFunction0's last kind, name
// only): the shrunk static a conversation cell click goes to.
package zendesk.messaging.android.internal.conversationslistscreen.conversation

import zendesk.core.ui.android.internal.model.ConversationEntry

class ConversationCellFactory {
    companion object {
        @JvmStatic
        fun a(onClick: (String?) -> Unit, item: ConversationEntry.ConversationItem) {}
    }
}
