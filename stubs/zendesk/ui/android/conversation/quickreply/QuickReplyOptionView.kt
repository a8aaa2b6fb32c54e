// Stand-in for the messaging SDK's quick-reply option view (zendesk.ui.android, not served): shows
// the option of the rendering it holds in [c] (SwitchFunction0 kind 9 handles its click).
package zendesk.ui.android.conversation.quickreply

import android.content.Context
import android.widget.TextView
import quickreply.QuickReplyOption
import quickreply.QuickReplyOptionRendering

class QuickReplyOptionView(context: Context) : TextView(context) {
    @JvmField
    var c = QuickReplyOptionRendering(QuickReplyOption("", ""), null)

    fun render(renderingUpdate: (QuickReplyOptionRendering) -> QuickReplyOptionRendering) {
        c = renderingUpdate(c)
        text = c.option.text
    }
}
