// Stand-in for the messaging SDK's conversations-list entry (DelegateCallback kind 17, names
// only).
package zendesk.core.ui.android.internal.model

sealed class ConversationEntry {
    class LoadMore : ConversationEntry()
}
