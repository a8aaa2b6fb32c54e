package zendesk.ui.compose.android

import androidx.compose.foundation.interaction.n_2
import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import zendesk.ui.compose.android.common.a_2
import zendesk.ui.compose.android.common.c_2
import zendesk.ui.compose.android.common.model.LoadMoreStatus

@RunWith(RobolectricTestRunner::class)
class ListRowsTest {
    @Test
    fun loadMoreRowRetriesOnlyWhenFailed() {
        var retries = 0
        val status = mutableStateOf(LoadMoreStatus.FAILED)
        val ui = compose { a_2.c("Failed", status.value, 1L, 2L, 3L, { retries++ }, null, 0f, it, 0, 0) }
        ui.tap(ui.withText("Failed"))
        assertEquals(1, retries)
        status.value = LoadMoreStatus.LOADING
        assertFalse(ui.texts().contains("Failed"))
        assertTrue(ui.all().any { it.kind == "ProgressIndicator" && it["color"] == 3L })
        ui.tap(ui.all().first { it.kind == "ProgressIndicator" })
        assertEquals(1, retries)
    }

    @Test
    fun loadMorePreviewShowsFailedText() {
        val ui = compose { c_2.b(it, 0) }
        assertEquals("Surface", ui.nodes().single().kind)
        assertEquals(listOf("Messages failed to load. Tap to retry"), ui.texts())
    }

    @Test
    fun retryErrorRowCallsBackOnTap() {
        var retries = 0
        val ui = compose { a_2.e("Messages failed to load", "Tap to retry", 1L, 2L, 3L, { retries++ }, null, it, 0, 0) }
        assertEquals(listOf("Messages failed to load", "Tap to retry"), ui.texts())
        ui.tap(ui.withText("Tap to retry"))
        assertEquals(1, retries)
    }

    @Test
    fun quickReplyChipShowsItsTextAndSendsOnTap() {
        val tapped = ArrayList<String>()
        val enabled = mutableStateOf(true)
        val ui = compose {
            zendesk.ui.compose.android.conversation.quickreply.b_2.b("Archery", 5L, n_2(), null, 6L, 1f, false, enabled.value,
                { tapped += "Archery" }, null, it, 0, 0)
        }
        assertEquals(5L, ui.withText("Archery")["color"])
        ui.tap(ui.withText("Archery"))
        assertEquals(listOf("Archery"), tapped)
        // A disabled chip sends nothing.
        enabled.value = false
        ui.tap(ui.withText("Archery"))
        assertEquals(listOf("Archery"), tapped)
    }

    @Test
    fun conversationCellShowsNameMessageTimeAndUnreadCount() {
        var opened = 0
        val ui = compose {
            zendesk.ui.compose.android.conversations.b_2.b("", "Jordan", "What can I help you with", "Just now", 3,
                1L, 2L, 3L, 4L, 5L, { opened++ }, null, 0f, it, 0, 0, 0)
        }
        assertEquals(listOf("Jordan", "What can I help you with", "Just now", "3"), ui.texts())
        ui.tap(ui.withText("Jordan"))
        assertEquals(1, opened)
    }
}
