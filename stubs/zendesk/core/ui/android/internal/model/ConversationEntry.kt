// Stand-in for the messaging SDK's conversations-list entry (DelegateCallback kind 17,
// DispatchFunction0 kinds 11 and the last, names only).
package zendesk.core.ui.android.internal.model

sealed class ConversationEntry {
    class LoadMore : ConversationEntry()

    class ConversationItem : ConversationEntry()
}
