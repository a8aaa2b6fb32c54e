// Stand-in for the messaging SDK's message log view (not served): only the shrunk static that
// DeferredAction's kind 20 posts (name only).
package zendesk.messaging.android.internal.conversationscreen.messagelog

import android.content.Context
import android.widget.FrameLayout

class MessageLogView(context: Context) : FrameLayout(context) {
    companion object {
        @JvmStatic
        fun d(view: MessageLogView) {}
    }
}
