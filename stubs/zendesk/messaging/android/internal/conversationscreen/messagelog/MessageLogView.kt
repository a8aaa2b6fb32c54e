// Stand-in for the messaging SDK's message log view (not served): only the shrunk static that
// DeferredAction's kind 20 posts, DelegateCallback's kind 15, SwitchFunction0's kind 22 and
// DispatchFunction0's kinds 9 and 10 call, and the rendering statics SharedLambda kinds 19 and 20
// call (names only).
package zendesk.messaging.android.internal.conversationscreen.messagelog

import android.content.Context
import android.widget.FrameLayout

class MessageLogView(context: Context) : FrameLayout(context) {
    companion object {
        @JvmStatic
        fun d(view: MessageLogView) {}

        @JvmStatic
        fun m(view: MessageLogView) {}

        @JvmStatic
        fun v(view: MessageLogView, entries: List<*>) {}

        @JvmStatic
        fun k(list: androidx.recyclerview.widget.RecyclerView, view: MessageLogView) {}

        @JvmStatic
        fun c(view: MessageLogView, buttons: List<*>, banner: zendesk.ui.android.common.buttonbanner.a_2) {}

        @JvmStatic
        fun s(rendering: MessageLogRendering): Any? = rendering
    }
}

class MessageLogRendering {
    class Builder {
        companion object {
            @JvmStatic
            fun c(value: Boolean): Any? = Unit
        }
    }
}
