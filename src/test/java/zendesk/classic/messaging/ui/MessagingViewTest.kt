package zendesk.classic.messaging.ui

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.events.ItemEvent
import com.squareup.picasso.x_2
import com.teltalio.halara.R
import di.AgentMessageItem
import di.AgentPlaceholderItem
import di.ClickDispatcher
import di.ConversationEventSink
import di.EndUserMessageItem
import di.SystemMessageItem
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import zendesk.classic.messaging.AgentDetails
import zendesk.classic.messaging.ConnectionState

@RunWith(RobolectricTestRunner::class)
class MessagingViewTest {
    @Test
    fun rendersClassicItemsAndATapOnAnEndUserMessageReachesTheSink() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = MessagingView(activity, null)
        activity.setContentView(view)
        val events = ArrayList<Any>()
        val sink = object : ConversationEventSink {
            override fun onEvent(event: Any) {
                events.add(event)
            }
        }
        val clicks = ClickDispatcher()
        val ann = AgentDetails("Ann", "7", false)
        val now = Date()
        val question = EndUserMessageItem(now, "m1", null, "Where is my order?")
        val items = listOf(
            question,
            AgentMessageItem(now, "m2", ann, "Let me check."),
            AgentPlaceholderItem(now, "p1", ann),
            SystemMessageItem(now, "s1", "Ann left the chat"),
        )

        view.render(
            RetryPolicy(ConnectionState.CONNECTED, items, TypingState(true, null), null),
            ConversationDto(clicks, CellPropsFactory(16, 4), sink, clicks, null, false),
            x_2(), sink, clicks,
        )
        val recycler = view.findViewById<RecyclerView>(R.id.zui_recycler_view)!!
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 1920)

        // The placeholder gets no cell; the typing indicator of the default agent comes last.
        val texts = (0 until recycler.childCount).map { (recycler.getChildAt(it) as TextView).text.toString() }
        assertEquals(listOf("Where is my order?", "Ann: Let me check.", "Ann left the chat", "A Agent: \u2026"), texts)
        assertEquals(View.GONE, view.progressBar.visibility)

        recycler.getChildAt(0).performClick()
        assertEquals(1, events.size)
        assertSame(question, (events[0] as ItemEvent).item)
    }
}
