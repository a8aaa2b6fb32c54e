package zendesk.ui.compose.android

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInput
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Constraints
import app.ui.util.ContextualMenuOption
import com.teltalio.halara.R
import contextualmenu.ContextualMenuOptionsList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import zendesk.ui.compose.android.common.LongClickableText
import zendesk.ui.compose.android.common.model.MessageReceiptPosition
import zendesk.ui.compose.android.conversation.AiDisclaimer
import zendesk.ui.compose.android.conversation.ContextualDropdownMenu
import zendesk.ui.compose.android.conversation.MessageReceipt

@RunWith(RobolectricTestRunner::class)
class ConversationPiecesTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun receiptPutsInboundIconLeftOutboundRightAndFailedGray() {
        val position = mutableStateOf(MessageReceiptPosition.INBOUND_FAILED)
        val ui = compose { MessageReceipt(text = "Not delivered", position = position.value) }
        val row = ui.nodes().single()
        assertEquals(listOf("Image", "Text"), row.children.map { it.kind })
        assertEquals(context.getColor(R.color.zma_gray_color).toLong() and 0xFFFFFFFF, ui.withText("Not delivered")["color"])
        position.value = MessageReceiptPosition.OUTBOUND_SENT
        assertEquals(listOf("Text", "Image"), ui.nodes().single().children.map { it.kind })
        assertEquals(context.getColor(R.color.zma_gray_dark_color).toLong() and 0xFFFFFFFF, ui.withText("Not delivered")["color"])
    }

    @Test
    fun aiDisclaimerCentersItsIconOnTheCurrentText() {
        val text = mutableStateOf("AI answer")
        val ui = compose { AiDisclaimer(Color.Red, Color.Black, Color.Gray, textDisclaimer = text.value) }
        assertEquals(Color.Gray.value, ui.all().single { it.kind == "Divider" }["color"])
        assertEquals(Color.Red.value, ui.withText("AI answer")["color"])
        fun iconTop(): Int {
            val icon = ui.all().single { it.kind == "Image" }
            assertEquals(Color.Black.value, icon["colorFilter"])
            val layout = icon.modifier.elements().filterIsInstance<LayoutModifier>().single()
            val placeable = object : Placeable(16, 16) {}
            val scope = object : MeasureScope { override val density = 1f; override val fontScale = 1f }
            val result = layout.measure(scope, object : Measurable { override fun measure(constraints: Constraints) = placeable }, Constraints())
            return Placeable.PlacementScope().apply(result.placement).placed.getValue(placeable).second
        }
        assertEquals(20 / 2 - 8, iconTop())
        text.value = "AI answer\nsecond line"
        assertEquals(40 / 2 - 8, iconTop())
    }

    @Test
    fun dropdownItemClickReportsTheOptionThenDismisses() {
        val events = ArrayList<String>()
        val options = ContextualMenuOptionsList(listOf(ContextualMenuOption("Copy"), ContextualMenuOption("Delete")))
        val ui = compose {
            ContextualDropdownMenu(options, onDismissRequest = { events += "dismiss" }, onMenuItemClick = { events += it.optionTitle })
        }
        assertEquals(listOf("Copy", "Delete"), ui.texts())
        ui.tap(ui.withText("Delete"))
        assertEquals(listOf("Delete", "dismiss"), events)
    }

    @Test
    fun longClickableTextReportsTapOffsetAndLongPress() {
        val taps = ArrayList<Int>()
        var longPresses = 0
        val ui = compose { LongClickableText(AnnotatedString("hello"), onClick = { taps += it }, onLongClick = { longPresses++ }) }
        val gestures = ui.withText("hello").modifier.elements().filterIsInstance<PointerInput>().single()
        gestures.tap(Offset(25f, 5f))
        gestures.longPress(Offset(25f, 5f))
        assertEquals(listOf(2), taps)
        assertEquals(1, longPresses)
    }
}
