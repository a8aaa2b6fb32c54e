// Stand-in for the messaging SDK's message composer view (not served): its rendering [e] with the
// attachment-menu click (DelegateCallback kind 14, name only).
package zendesk.ui.android.conversation.composer

import android.content.Context
import android.widget.FrameLayout

class MessageComposerView(context: Context) : FrameLayout(context) {
    class Rendering(val onMenuItemClicked: (Int) -> Unit = {}, @JvmField val d: (String) -> Unit = {})

    @JvmField
    var e = Rendering()

    /** Whether the send button is on (SwitchFunction1 kind 18). */
    var sendEnabled = false

    fun b(enabled: Boolean) {
        sendEnabled = enabled
    }
}
