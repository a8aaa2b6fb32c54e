// Stand-in for the messaging SDK's conversations list view (not served): only the shrunk static
// that DeferredAction's default kind posts and SwitchFunction0's kind 23 calls (names only).
package zendesk.messaging.android.internal.conversationslistscreen.list

import android.content.Context
import android.widget.FrameLayout

class ConversationsListView(context: Context) : FrameLayout(context) {
    companion object {
        @JvmStatic
        fun c(view: ConversationsListView) {}

        @JvmStatic
        fun b(view: ConversationsListView) {}
    }
}
