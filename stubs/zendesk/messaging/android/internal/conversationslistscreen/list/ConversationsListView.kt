// Stand-in for the messaging SDK's conversations list view (not served): only the shrunk static
// that DeferredAction's default kind posts and SwitchFunction0's kind 23 calls, and the adapter and
// rendering statics SharedLambda kinds 23 to 27 call (names only).
package zendesk.messaging.android.internal.conversationslistscreen.list

import android.content.Context
import android.widget.FrameLayout
import zendesk.core.ui.android.internal.model.ConversationEntry

class ConversationsListView(context: Context) : FrameLayout(context) {
    companion object {
        @JvmStatic
        fun c(view: ConversationsListView) {}

        @JvmStatic
        fun b(view: ConversationsListView) {}

        @JvmStatic
        fun a(rendering: ConversationsListViewRendering): Any? = rendering
    }
}

class ConversationsListAdapter {
    companion object {
        @JvmStatic
        fun d(item: ConversationEntry.ConversationItem): Any? = Unit

        @JvmStatic
        fun b(item: ConversationEntry.LoadMore): Any? = Unit
    }
}

class ConversationsListViewRendering {
    class Builder {
        companion object {
            @JvmStatic
            fun c(item: ConversationEntry.ConversationItem): Any? = Unit

            @JvmStatic
            fun a(item: ConversationEntry.LoadMore): Any? = Unit
        }
    }
}
