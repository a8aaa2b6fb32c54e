// Stand-in for the messaging SDK's action button view (zendesk.ui.android, not served): holds its
// rendering in [v]: the callbacks for a URI (a), a postback payload (b) and a webview (c), and the
// action (d) (SwitchFunction0 kind 17 handles its click; names only).
package zendesk.ui.android.conversation.actionbutton

import android.content.Context
import android.widget.FrameLayout

class ActionButtonView(context: Context) : FrameLayout(context) {
    @JvmField
    var v = Rendering()

    class Rendering(
        @JvmField val a: (String, String, Any?) -> Unit = { _, _, _ -> },
        @JvmField val b: (String, String) -> Unit = { _, _ -> },
        @JvmField val c: (String, Any?, String, Any?) -> Unit = { _, _, _, _ -> },
        @JvmField val d: Action = Action(),
    )

    class Action(
        val id: String = "",
        val uri: String? = null,
        val type: String? = null,
        val sourceType: Any? = null,
        val size: Any? = null,
        val payload: String? = null,
    )
}
