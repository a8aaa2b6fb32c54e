/*
 * Maps a rendering to a new one whose state pairs the fixed item with the title and pressed colors
 * read from the view's current group state.
 */
package item

import com.google.firebase.sessions.settings.b_2

import zendesk.ui.android.conversation.item.ItemGroupView

class ItemRenderingReducer(
    private val item: Item,
    private val view: ItemGroupView
) : (ItemRendering) -> ItemRendering {
    override fun invoke(itemRendering: ItemRendering): ItemRendering {
        val builder = b_2(4)
        builder.b = itemRendering.state
        // The incoming state is ignored, so any earlier item or colors are replaced.
        val stateUpdate: (ItemState) -> ItemState = { state ->
            val groupState = view.b.state
            ItemState(item, groupState.titleColor, groupState.pressedColor)
        }
        builder.b = stateUpdate(builder.b as ItemState)
        return ItemRendering(builder)
    }
}
