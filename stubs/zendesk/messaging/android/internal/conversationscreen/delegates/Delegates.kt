// Stand-ins for the messaging SDK's load-more and quick-reply adapter delegates: only the shrunk
// view-holder statics that DelegateCallback's kinds 10 to 12 forward to and SwitchFunction0's kind 21
// calls (names only).
package zendesk.messaging.android.internal.conversationscreen.delegates

import loadmore.LoadMoreRendering
import quickreply.QuickReplyOption
import quickreply.QuickReplyRendering
import zendesk.messaging.android.internal.model.MessageLogEntry

class MessageLoadMoreAdapterDelegate {
    class ViewHolder {
        companion object {
            @JvmStatic
            fun a(holder: ViewHolder, entry: MessageLogEntry.LoadMore, rendering: LoadMoreRendering): LoadMoreRendering = rendering

            @JvmStatic
            fun b(entry: MessageLogEntry.LoadMore, state: ip.b_2): ip.b_2 = state

            @JvmStatic
            fun c(holder: ViewHolder) {}
        }
    }
}

class QuickReplyAdapterDelegate {
    class ViewHolder {
        companion object {
            @JvmStatic
            fun b(entry: MessageLogEntry.QuickReply, holder: ViewHolder, rendering: QuickReplyRendering): QuickReplyRendering = rendering

            @JvmStatic
            fun c(onClick: kotlin.jvm.functions.Function1<Any?, Unit>, entry: MessageLogEntry.QuickReply, option: QuickReplyOption) {}
        }
    }
}
