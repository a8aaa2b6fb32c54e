// Stand-in for the messaging SDK's item view (zendesk.ui.android, not served): holds its rendering
// in [c]; `d` names its companion (names only).
package zendesk.ui.android.conversation.item

import android.content.Context
import android.widget.FrameLayout
import item.ItemRendering

class ItemView(context: Context) : FrameLayout(context) {
    @JvmField
    var c: ItemRendering? = null

    companion object d
}
