// Stand-in for the messaging SDK's conversations-list load-more holder (DelegateCallback kind 17,
// DispatchFunction0 kind 11, names only).
package zendesk.messaging.android.internal.conversationslistscreen.list

import loadmore.LoadMoreRendering
import zendesk.core.ui.android.internal.model.ConversationEntry

class ConversationsListLoadMoreViewHolder {
    companion object {
        @JvmStatic
        fun a(holder: ConversationsListLoadMoreViewHolder, entry: ConversationEntry.LoadMore, rendering: LoadMoreRendering): LoadMoreRendering = rendering

        @JvmStatic
        fun c(entry: ConversationEntry.LoadMore, state: ip.b_2): ip.b_2 = state

        @JvmStatic
        fun b(holder: ConversationsListLoadMoreViewHolder, entry: ConversationEntry.LoadMore) {}
    }
}
