// Stand-ins for the messaging SDK's message-log adapter delegates: only the shrunk view-holder
// statics that DelegateCallback's kinds 8 to 13 forward to (names only).
package zendesk.messaging.android.internal.conversationscreen.delegates

import app.lorlavex.model.MessageContent
import loadmore.LoadMoreRendering
import quickreply.QuickReplyOption
import quickreply.QuickReplyRendering
import zendesk.messaging.android.internal.UriHandler
import zendesk.messaging.android.internal.model.MessageLogEntry

class FileMessageContainerAdapterDelegate {
    class ViewHolder {
        companion object {
            @JvmStatic
            fun a(onClick: kotlin.jvm.functions.Function1<Any?, Unit>, entry: MessageLogEntry.FileMessageContainer, url: String) {}
        }
    }
}

class ImageMessageContainerAdapterDelegate {
    class ViewHolder {
        companion object {
            @JvmStatic
            fun d(uriHandler: UriHandler, content: MessageContent, uri: String) {}
        }
    }
}

class MessageLoadMoreAdapterDelegate {
    class ViewHolder {
        companion object {
            @JvmStatic
            fun a(holder: ViewHolder, entry: MessageLogEntry.LoadMore, rendering: LoadMoreRendering): LoadMoreRendering = rendering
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

class TextMessageContainerAdapterDelegate {
    class ViewHolder {
        companion object {
            @JvmStatic
            fun j(uriHandler: UriHandler, entry: MessageLogEntry.TextMessageContainer, uri: String) {}
        }
    }
}
