// Stand-in for the messaging SDK's message log view (not served): only the shrunk static that
// DeferredAction's kind 20 posts and DelegateCallback's kind 15 calls (names only).
package zendesk.messaging.android.internal.conversationscreen.messagelog

import android.content.Context
import android.widget.FrameLayout

class MessageLogView(context: Context) : FrameLayout(context) {
    companion object {
        @JvmStatic
        fun d(view: MessageLogView) {}

        @JvmStatic
        fun c(view: MessageLogView, buttons: List<*>, banner: zendesk.ui.android.common.buttonbanner.a_2) {}
    }
}
