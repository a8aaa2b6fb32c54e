package item

import org.robolectric.RuntimeEnvironment
import com.google.firebase.sessions.settings.b_2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import zendesk.ui.android.conversation.item.ItemGroupView

@RunWith(RobolectricTestRunner::class)
class ItemRenderingReducerTest {

    @Test
    fun itemRowTakesTheGroupColours() {
        val group = ItemGroupView(RuntimeEnvironment.getApplication())
        group.render { ItemGroupView.Rendering(ItemGroupState(titleColor = 0xFF112233.toInt(), pressedColor = 0xFF445566.toInt())) }
        val item = Item(title = "Archery")
        val old = ItemRendering(b_2(4).apply { b = ItemState(Item(title = "old"), null, null) })

        val state = ItemRenderingReducer(item, group)(old).state

        assertEquals(ItemState(item, 0xFF112233.toInt(), 0xFF445566.toInt()), state)
    }
}
