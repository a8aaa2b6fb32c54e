package header

import android.app.Activity
import android.view.View
import cell.ConversationCellHandler
import loadmore.LoadMoreRendering
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import zendesk.ui.android.common.loadmore.LoadMoreView
import zendesk.ui.android.conversation.bottomsheet.c_2

@RunWith(RobolectricTestRunner::class)
class DispatchingClickListenerTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun loadMoreClickRunsTheRetryCallback() {
        var retries = 0
        val view = LoadMoreView(context, LoadMoreRendering { retries++ })
        view.setOnClickListener(DispatchingClickListener(view, 12))

        view.performClick()
        assertEquals(1, retries)
    }

    @Test
    fun conversationCellClickRunsTheCellCallback() {
        var clicks = 0
        val cell = ConversationCellHandler { clicks++ }
        val view = View(context).apply { setOnClickListener(DispatchingClickListener(cell, 14)) }

        view.performClick()
        assertEquals(1, clicks)
    }

    @Test
    fun bottomSheetItemClickRunsItsHandlerAndDismissesTheSheet() {
        var picked = 0
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val sheet = c_2(activity, c_2.Item { picked++ })
        sheet.show()
        val item = View(activity).apply { setOnClickListener(DispatchingClickListener(sheet, 16)) }

        item.performClick()
        assertEquals(1, picked)
        assertFalse(sheet.isShowing)
    }
}
