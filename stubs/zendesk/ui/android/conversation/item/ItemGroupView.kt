// Stand-in for the messaging SDK's item group view (zendesk.ui.android, not served): holds its
// rendering in [b]; its state gives the title and pressed colours of the item rows.
package zendesk.ui.android.conversation.item

import android.content.Context
import android.widget.LinearLayout
import item.ItemGroupState

class ItemGroupView(context: Context) : LinearLayout(context) {
    @JvmField
    var b: Rendering = Rendering(ItemGroupState())

    fun render(renderingUpdate: (Rendering) -> Rendering) {
        b = renderingUpdate(b)
    }

    class Rendering(val state: ItemGroupState)

    companion object c
}
