// Stand-in for the messaging SDK's messages divider view (zendesk.ui.android, not served): `e` names
// its companion (name only).
package zendesk.ui.android.conversation.messagesdivider

import android.content.Context
import android.widget.FrameLayout

class MessagesDividerView(context: Context) : FrameLayout(context) {
    companion object e
}
