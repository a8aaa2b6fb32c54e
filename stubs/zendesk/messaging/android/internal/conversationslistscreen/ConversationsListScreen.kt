// Stand-in for the messaging SDK's conversations-list screen, which this slice does not hold: the
// fragment ConversationListFragmentComponent injects, and the static default callbacks of the
// rendering builder that ServiceFactory kinds 16-21 run (they do nothing).
package zendesk.messaging.android.internal.conversationslistscreen

import androidx.fragment.app.Fragment

class ConversationListFragment : Fragment()

class ConversationsListScreenRendering {
    class Builder {
        companion object {
            fun a() = Unit
            fun b() = Unit
            fun c() = Unit
            fun e() = Unit
            fun f() = Unit
            fun g() = Unit
        }
    }
}
