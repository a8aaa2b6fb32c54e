package zendesk.ui.compose.android

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.n_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Node
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import zendesk.ui.compose.android.composer.AttachmentFalseRecomposeLambda
import zendesk.ui.compose.android.composer.MessageComposerRecomposeCall

@RunWith(RobolectricTestRunner::class)
class MessageComposerTest {
    private val composer = n_2(RuntimeEnvironment.getApplication())
    private val text = mutableStateOf("")
    private val sent = ArrayList<String>()
    private var attached = 0

    private fun compose(showAttachment: Boolean) = composer.setContent { c, _ ->
        MessageComposerRecomposeCall(text.value, { text.value = it }, true, false, showAttachment, 1L, 2L, 3L, 4L,
            { attached++ }, { sent += it }, {}, Modifier, 0, 0, 0).invoke(c, 0)
    }
    private fun node(kind: String, description: String? = null): Node? = composer.nodes().flatMap { it.all() }
        .firstOrNull { it.kind == kind && (description == null || it.all().any { n -> n["contentDescription"] == description }) }
    private fun sendButton() = node("IconButton", "Send message")

    @Test
    fun typingThenClickingSendPassesTheTypedText() {
        compose(showAttachment = false)
        assertNull("blank text: no enabled send button", sendButton())
        @Suppress("UNCHECKED_CAST")
        (node("TextField")!!["onValueChange"] as (String) -> Unit)("007")
        assertEquals("007", node("TextField")!!["value"])
        assertEquals(true, sendButton()!!["enabled"])
        @Suppress("UNCHECKED_CAST")
        (sendButton()!!["onClick"] as () -> Unit)()
        assertEquals(listOf("007"), sent)
        assertNull("no attach button unless attachments are allowed", node("IconButton", "Attach a file"))
    }

    @Test
    fun attachButtonShowsWhenAllowedAndBlankTextShowsPlaceholder() {
        text.value = "   "
        compose(showAttachment = true)
        assertNull(sendButton())
        assertTrue(node("Text") == null)
        text.value = ""
        assertEquals("Type a message", node("Text")!!["text"])
        @Suppress("UNCHECKED_CAST")
        (node("IconButton", "Attach a file")!!["onClick"] as () -> Unit)()
        assertEquals(1, attached)
    }

    @Test
    fun previewKeepsTypedTextInItsSavedStateAndClearsItOnSend() {
        composer.setContent(AttachmentFalseRecomposeLambda(0))
        @Suppress("UNCHECKED_CAST")
        (node("TextField")!!["onValueChange"] as (String) -> Unit)("hi")
        assertEquals("hi", node("TextField")!!["value"])
        @Suppress("UNCHECKED_CAST")
        (sendButton()!!["onClick"] as () -> Unit)()
        assertEquals("", node("TextField")!!["value"])
    }
}
