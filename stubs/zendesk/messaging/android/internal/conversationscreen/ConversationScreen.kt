// Stand-in for the messaging SDK's conversation screen, which this slice does not hold: the
// fragment ConversationFragmentComponent injects, and the static default callbacks of the
// rendering builder and message-container factory that ServiceFactory kinds 6-13 run (they do nothing);
// the coordinator statics and view model SwitchFunction2 kinds 17 to 21 name (names only).
package zendesk.messaging.android.internal.conversationscreen

import androidx.fragment.app.Fragment

class ConversationFragment : Fragment() {
    companion object {
        /** A link's click in the conversation (ClientInitTask's other kind, name only). */
        @JvmStatic
        fun f(source: zendesk.android.messaging.UrlSource, type: Any?, fragment: ConversationFragment, size: Any?, url: String): Any? = Unit
    }
}

class ConversationScreenRendering {
    class Builder {
        companion object {
            fun a() = Unit
            fun b() = Unit
            fun g() = Unit
            fun j() = Unit
            fun k() = Unit
            fun l() = Unit
            fun m() = Unit
            fun c(field: zendesk.ui.android.conversation.form.DisplayedField, value: String): Any? = Unit
        }
    }
}

class MessageContainerFactory {
    companion object {
        fun a() = Unit
    }
}

class ConversationScreenViewModel

class ConversationScreenCoordinator {
    companion object {
        fun i(viewModel: ConversationScreenViewModel, value: String): Any? = Unit
        fun j(viewModel: ConversationScreenViewModel, value: String): Any? = Unit
        fun l(viewModel: ConversationScreenViewModel, value: String): Any? = Unit
        fun m(viewModel: ConversationScreenViewModel, value: String): Any? = Unit
        fun r(viewModel: ConversationScreenViewModel, value: String): Any? = Unit
    }
}
