// Stand-in for the messaging SDK's conversation header view (zendesk.ui.android, not served):
// holds its rendering [c], whose state [Rendering.b] gives the back button's background [State.e]
// and focus ring [State.g] colours.
package zendesk.ui.android.conversation.header

import android.content.Context
import android.widget.LinearLayout

class ConversationHeaderView(context: Context, @JvmField var c: Rendering) : LinearLayout(context) {
    class Rendering(@JvmField val b: State)

    class State(@JvmField val e: Int?, @JvmField val g: Int?)

    companion object d
}
