// Stand-in for the messaging SDK's conversation extension view (not served): its rendering [a]
// with the style's text colour (DelegateCallback kind 16, name only).
package zendesk.ui.android.conversation.conversationextension

import android.content.Context
import android.widget.FrameLayout

class ConversationExtensionView(context: Context) : FrameLayout(context) {
    class Style(val textColor: Int = 0)

    class Rendering(val style: Style = Style())

    @JvmField
    var a = Rendering()
}
