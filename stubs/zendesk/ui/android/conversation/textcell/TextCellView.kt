// Stand-in for the messaging SDK's text cell view (zendesk.ui.android, not served): its text [b]
// and its rendering [a] with the text click callback (SwitchFunction0 kind 12).
package zendesk.ui.android.conversation.textcell

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView

class TextCellView(context: Context) : FrameLayout(context) {
    @JvmField
    val b = TextView(context).also { addView(it) }

    @JvmField
    var a = Rendering()

    class Rendering(@JvmField val a: (String) -> Unit = {})
}
